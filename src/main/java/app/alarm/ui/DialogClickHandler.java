package app.alarm.ui;

import app.alarm.RecordResetter;
import app.alarm.RecordSaver;
import app.alarm.RecordStore;

import V3.u0_2;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.lifecycle.N_2;

import app.activity.tasks.MultiActionClickListener;
import app.dialog.AlarmTypeDialog;
import app.dialog.RenameClickListener;
import app.timer.work.TimerEntity;
import app.ui2.TimersFragment;

import actions.TimerEditAction;

import bindings.LayoutBinding;

import com.callanix.alarm.timer.receiver.timer.TimerActionReceiver;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import d5.l_2;

import text.LabelTextWatcher;

import h.g_2;

import v0.d0_2;

/**
 * One handler type covers four timer-row actions chosen by mode. Each passes a TimerEntity.copy of
 * the item, not the adapter's own instance.
 */
public final class DialogClickHandler implements l_2 {

    public final int mode;

    public final TimerViewHolder owner;

    public final TimerAdapter adapter;


    public DialogClickHandler(TimerViewHolder holder, TimerAdapter adapter, int mode) {
        this.mode = mode;
        this.owner = holder;
        this.adapter = adapter;
    }


    @Override
    public final Object h(Object o) {
        switch (this.mode) {
            case 0:
                d0_2 holder_5 = this.owner;
                TimerAdapter adapter_5 = this.adapter;
                View it = (View) o;
                e5.h_2.e(holder_5, "this$0");
                e5.h_2.e(adapter_5, "this$1");
                e5.h_2.e(it, "it");
                // In every mode nothing happens when b() is -1 or no callback is attached, and
                // S4.h_2.a is returned either way.
                if (holder_5.b() != -1) {
                    LabelTextWatcher labelTextWatcher = adapter_5.callback;
                    if (labelTextWatcher != null) {
                        TimerEntity timerEntity = TimerEntity.copy((TimerEntity) adapter_5.i(holder_5.b()));
                        TimersFragment fragment = (TimersFragment) labelTextWatcher.fragment;
                        androidx.fragment.app.u_2 hostFragment = fragment;
                        Context context = hostFragment.I();
                        // An explicit intent to TimerActionReceiver carries the timer id under
                        // "timerId" together with the toggle action string.
                        Intent intent = new Intent(context, TimerActionReceiver.class);
                        intent.putExtra("timerId", timerEntity.id);
                        intent.setAction("com.callanix.alarm.timer.ACTION_TOGGLE_TIMER");
                        hostFragment.I().sendBroadcast(intent);
                    }
                }
                return S4.h_2.a;

            case 1:
                d0_2 holder_4 = this.owner;
                TimerAdapter adapter_4 = this.adapter;
                View it_4 = (View) o;
                e5.h_2.e(holder_4, "this$0");
                e5.h_2.e(adapter_4, "this$1");
                e5.h_2.e(it_4, "it");

                if (holder_4.b() != -1) {
                    LabelTextWatcher labelTextWatcher_4 = adapter_4.callback;
                    if (labelTextWatcher_4 != null) {
                        TimerEntity timerEntity_4 = TimerEntity.copy((TimerEntity) adapter_4.i(holder_4.b()));
                        RecordStore model_3 = ((TimersFragment) labelTextWatcher_4.fragment).getRecordStore();
                        // Saving here and resetting in mode 2 are launched as jobs on the
                        // fragment's RecordStore. This handler returns without waiting for them.
                        n5.w_2.l(N_2.g(model_3), app.dispatch.D_2.b, 0, new RecordSaver(model_3, null, timerEntity_4), 2);
                    }
                }
                return S4.h_2.a;

            case 2:
                d0_2 holder_3 = this.owner;
                TimerAdapter adapter_3 = this.adapter;
                View it_3 = (View) o;
                e5.h_2.e(holder_3, "this$0");
                e5.h_2.e(adapter_3, "this$1");
                e5.h_2.e(it_3, "it");

                if (holder_3.b() != -1) {
                    LabelTextWatcher labelTextWatcher_3 = adapter_3.callback;
                    if (labelTextWatcher_3 != null) {
                        TimerEntity timerEntity_3 = TimerEntity.copy((TimerEntity) adapter_3.i(holder_3.b()));
                        RecordStore model_2 = ((TimersFragment) labelTextWatcher_3.fragment).getRecordStore();
                        n5.w_2.l(N_2.g(model_2), app.dispatch.D_2.b, 0, new RecordResetter(model_2, null, timerEntity_3), 2);
                    }
                }
                return S4.h_2.a;

            // The default mode opens the rename dialog. TimerEditAction gets the copied timer and
            // the fragment, and RenameClickListener gets the binding that holds the EditText.
            default:
                d0_2 holder_2 = this.owner;
                TimerAdapter adapter_2 = this.adapter;
                View view_2 = (View) o;
                e5.h_2.e(holder_2, "this$0");
                e5.h_2.e(adapter_2, "this$1");
                e5.h_2.e(view_2, "it");
                int n2 = holder_2.b();
                if (n2 != -1) {
                    LabelTextWatcher labelTextWatcher_2 = adapter_2.callback;
                    if (labelTextWatcher_2 != null) {
                        TimerEntity timerEntity_2 = TimerEntity.copy((TimerEntity) adapter_2.i(holder_2.b()));
                        TimersFragment fragment_2 = (TimersFragment) labelTextWatcher_2.fragment;
                        g_2 activity = fragment_2.H();
                        TimerEditAction timerEditAction = new TimerEditAction(timerEntity_2, 8, fragment_2);
                        AlarmTypeDialog dialog = new AlarmTypeDialog(activity);
                        View dialogView = activity.getLayoutInflater().inflate(2131558460, null, false);
                        // Same lookup pattern as the adapters. The title view is required even
                        // though LayoutBinding does not keep it.
                        int missingId = 2131361935;
                        MaterialButton materialButton2 = (MaterialButton) u0_2.m(dialogView, 2131361935);
                        if (materialButton2 != null) {
                            missingId = 2131362006;
                            MaterialButton materialButton = (MaterialButton) u0_2.m(dialogView, 2131362006);
                            if (materialButton != null) {
                                missingId = 2131362034;
                                EditText editText = (EditText) u0_2.m(dialogView, 2131362034);
                                if (editText != null) {
                                    missingId = 2131362463;
                                    if ((MaterialTextView) u0_2.m(dialogView, 2131362463) != null) {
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
                                        return S4.h_2.a;
                                    }
                                }
                            }
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(dialogView.getResources().getResourceName(missingId)));
                    }
                }
                // Reached when b() is -1 or no callback is attached. The exception above fires
                // only when a dialog child is missing.
                return S4.h_2.a;
        }
    }
}
