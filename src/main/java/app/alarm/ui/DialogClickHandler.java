package app.alarm.ui;

import app.alarm.TimerResetJob;
import app.alarm.TimerDeleteJob;
import app.alarm.TimerViewModel;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelKt;

import app.activity.tasks.MultiActionClickListener;
import app.dialog.AlarmTypeDialog;
import app.dialog.RenameClickListener;
import app.timer.work.TimerEntity;
import app.ui.TimersFragment;

import holders.ValueHolder;

import bindings.LayoutBinding;

import com.callanix.alarm.timer.receiver.timer.TimerActionReceiver;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.functions.Function1;

import app.text.LabelTextWatcher;

import androidx.fragment.app.FragmentActivity;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * One handler type covers four timer-row actions chosen by mode. Each passes a TimerEntity.copy of
 * the item, not the adapter's own instance.
 */
public final class DialogClickHandler implements Function1 {

    public final int mode;

    public final TimerViewHolder owner;

    public final TimerAdapter adapter;


    public DialogClickHandler(TimerViewHolder holder, TimerAdapter adapter, int mode) {
        this.mode = mode;
        this.owner = holder;
        this.adapter = adapter;
    }


    @Override
    public final Object invoke(Object o) {
        switch (this.mode) {
            case 0:
                ViewHolder holder_5 = this.owner;
                TimerAdapter adapter_5 = this.adapter;
                View it = (View) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder_5, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter_5, "this$1");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                // In every mode nothing happens when b() is -1 or no callback is attached, and
                // kotlin.Unit.INSTANCE is returned either way.
                if (holder_5.getBindingAdapterPosition() != -1) {
                    LabelTextWatcher labelTextWatcher = adapter_5.callback;
                    if (labelTextWatcher != null) {
                        TimerEntity timerEntity = TimerEntity.copy((TimerEntity) adapter_5.getItem(holder_5.getBindingAdapterPosition()));
                        TimersFragment fragment = (TimersFragment) labelTextWatcher.fragment;
                        androidx.fragment.app.Fragment hostFragment = fragment;
                        Context context = hostFragment.requireContext();
                        // An explicit intent to TimerActionReceiver carries the timer id under
                        // "timerId" together with the toggle action string.
                        Intent intent = new Intent(context, TimerActionReceiver.class);
                        intent.putExtra("timerId", timerEntity.id);
                        intent.setAction("com.callanix.alarm.timer.ACTION_TOGGLE_TIMER");
                        hostFragment.requireContext().sendBroadcast(intent);
                    }
                }
                return kotlin.Unit.INSTANCE;

            case 1:
                ViewHolder holder_4 = this.owner;
                TimerAdapter adapter_4 = this.adapter;
                View it_4 = (View) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder_4, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter_4, "this$1");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it_4, "it");

                if (holder_4.getBindingAdapterPosition() != -1) {
                    LabelTextWatcher labelTextWatcher_4 = adapter_4.callback;
                    if (labelTextWatcher_4 != null) {
                        TimerEntity timerEntity_4 = TimerEntity.copy((TimerEntity) adapter_4.getItem(holder_4.getBindingAdapterPosition()));
                        TimerViewModel model_3 = ((TimersFragment) labelTextWatcher_4.fragment).getRecordStore();
                        // Saving here and resetting in mode 2 are launched as jobs on the
                        // fragment's TimerViewModel. This handler returns without waiting for them.
                        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(model_3), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new TimerDeleteJob(model_3, timerEntity_4));
                    }
                }
                return kotlin.Unit.INSTANCE;

            case 2:
                ViewHolder holder_3 = this.owner;
                TimerAdapter adapter_3 = this.adapter;
                View it_3 = (View) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder_3, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter_3, "this$1");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it_3, "it");

                if (holder_3.getBindingAdapterPosition() != -1) {
                    LabelTextWatcher labelTextWatcher_3 = adapter_3.callback;
                    if (labelTextWatcher_3 != null) {
                        TimerEntity timerEntity_3 = TimerEntity.copy((TimerEntity) adapter_3.getItem(holder_3.getBindingAdapterPosition()));
                        TimerViewModel model_2 = ((TimersFragment) labelTextWatcher_3.fragment).getRecordStore();
                        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(model_2), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new TimerResetJob(model_2, timerEntity_3));
                    }
                }
                return kotlin.Unit.INSTANCE;

            // The default mode opens the rename dialog. TimerEditAction gets the copied timer and
            // the fragment, and RenameClickListener gets the binding that holds the EditText.
            default:
                ViewHolder holder_2 = this.owner;
                TimerAdapter adapter_2 = this.adapter;
                View view_2 = (View) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder_2, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter_2, "this$1");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view_2, "it");
                int n2 = holder_2.getBindingAdapterPosition();
                if (n2 != -1) {
                    LabelTextWatcher labelTextWatcher_2 = adapter_2.callback;
                    if (labelTextWatcher_2 != null) {
                        TimerEntity timerEntity_2 = TimerEntity.copy((TimerEntity) adapter_2.getItem(holder_2.getBindingAdapterPosition()));
                        TimersFragment fragment_2 = (TimersFragment) labelTextWatcher_2.fragment;
                        FragmentActivity activity = fragment_2.requireActivity();
                        ValueHolder timerEditAction = new ValueHolder(timerEntity_2, 8, fragment_2);
                        AlarmTypeDialog dialog = new AlarmTypeDialog(activity);
                        View dialogView = activity.getLayoutInflater().inflate(2131558460, null, false);
                        // Same lookup pattern as the adapters. The title view is required even
                        // though LayoutBinding does not keep it.
                        int missingId = 2131361935;
                        MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(dialogView, 2131361935);
                        if (materialButton2 != null) {
                            missingId = 2131362006;
                            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(dialogView, 2131362006);
                            if (materialButton != null) {
                                missingId = 2131362034;
                                EditText editText = (EditText) ViewBindings.findChildViewById(dialogView, 2131362034);
                                if (editText != null) {
                                    missingId = 2131362463;
                                    if ((MaterialTextView) ViewBindings.findChildViewById(dialogView, 2131362463) != null) {
                                        FrameLayout frameLayout = (FrameLayout) dialogView;
                                        LayoutBinding layoutBinding = new LayoutBinding(frameLayout, materialButton2, materialButton, editText);
                                        // Content, cancel rules and listeners are all set before
                                        // show(). Window changes are skipped when getWindow()
                                        // returns null.
                                        dialog.setContentView(frameLayout);
                                        dialog.setCancelable(true);
                                        dialog.setCanceledOnTouchOutside(true);
                                        materialButton.setOnClickListener((View.OnClickListener) new RenameClickListener(layoutBinding, dialog, timerEditAction, activity));
                                        materialButton2.setOnClickListener((View.OnClickListener) new MultiActionClickListener(dialog, 6));
                                        Window dialogWindow = dialog.getWindow();
                                        if (dialogWindow != null) {
                                            dialogWindow.setLayout(-1, -2);
                                            dialogWindow.setBackgroundDrawableResource(17170445);
                                            dialogWindow.setGravity(17);
                                        }
                                        dialog.show();
                                        return kotlin.Unit.INSTANCE;
                                    }
                                }
                            }
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(dialogView.getResources().getResourceName(missingId)));
                    }
                }
                // Reached when b() is -1 or no callback is attached. The exception above fires
                // only when a dialog child is missing.
                return kotlin.Unit.INSTANCE;
        }
    }
}
