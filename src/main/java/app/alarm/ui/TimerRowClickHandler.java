/*
 * Handles clicks on a timer row: the row's views call invoke with the clicked View, and the mode
 * fixed at construction picks the action. Every branch first checks that the holder still has an
 * adapter position and that the adapter has a TimerListHost callback. It then fetches the item at
 * that position and reaches the TimersFragment through the callback. Mode 0 sends a broadcast to
 * TimerActionReceiver, modes 1 and 2 launch TimerDeleteJob or TimerResetJob, and any other mode
 * builds and shows a label dialog. Apart from the dialog, the effect happens after invoke returns,
 * in the receiver or in the launched job.
 */
package app.alarm.ui;

import app.alarm.TimerResetJob;
import app.alarm.TimerDeleteJob;
import app.alarm.TimerViewModel;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelKt;

import app.activity.tasks.MultiActionClickListener;
import app.dialog.DeleteDialog;
import app.dialog.RenameClickListener;
import app.timer.work.TimerEntity;
import app.ui.TimersFragment;

import holders.ValueHolder;

import bindings.LayoutBinding;

import com.callanix.alarm.timer.receiver.timer.TimerActionReceiver;
import com.google.android.material.button.MaterialButton;

import kotlin.jvm.functions.Function1;

import app.text.TimerListHost;

import androidx.fragment.app.FragmentActivity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * One handler type covers four timer-row actions chosen by mode. Each passes a TimerEntity.copy of
 * the item, not the adapter's own instance.
 */
public final class TimerRowClickHandler implements Function1 {

    /**
     * Read on every call, not cached per row. Modes 0, 1 and 2 have their own branches, and any
     * other value opens the dialog.
     */
    public final int mode;

    /**
     * Its adapter position is read at click time, so a row that has moved since binding still
     * resolves to the item now at that position.
     */
    public final TimerViewHolder owner;

    public final TimerAdapter adapter;


    public TimerRowClickHandler(TimerViewHolder holder, TimerAdapter adapter, int mode) {
        this.mode = mode;
        this.owner = holder;
        this.adapter = adapter;
    }


    /**
     * The argument must be a View: any other type fails the cast with ClassCastException, and null
     * is rejected by checkNotNullParameter, which throws before any branch work.
     */
    @Override
    public final Object invoke(Object o) {
        switch (this.mode) {
            case 0: {
                ViewHolder holder = this.owner;
                TimerAdapter timerAdapter = this.adapter;
                View view = (View) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timerAdapter, "this$1");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                // In every mode nothing happens when the holder has no adapter position or no
                // callback is attached, and kotlin.Unit.INSTANCE is returned either way.
                if (holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                    TimerListHost callback = timerAdapter.callback;
                    if (callback != null) {
                        // The cast assumes every adapter item is a TimerEntity; in this branch
                        // only the id is used.
                        TimerEntity timer = TimerEntity.copy((TimerEntity) timerAdapter.getItem(holder.getBindingAdapterPosition()));
                        TimersFragment fragment = (TimersFragment) callback.fragment;
                        androidx.fragment.app.Fragment hostFragment = fragment;
                        // requireContext throws IllegalStateException when the fragment is
                        // detached, so a click that arrives after detach fails here instead of
                        // sending.
                        Context context = hostFragment.requireContext();
                        // An explicit intent to TimerActionReceiver carries the timer id under
                        // "timerId" together with the toggle action string.
                        Intent intent = new Intent(context, TimerActionReceiver.class);
                        intent.putExtra("timerId", timer.id);
                        intent.setAction("com.callanix.alarm.timer.ACTION_TOGGLE_TIMER");
                        // sendBroadcast does not wait for the receiver, so the toggle happens
                        // after this click has returned.
                        hostFragment.requireContext().sendBroadcast(intent);
                    }
                }
                return kotlin.Unit.INSTANCE;
            }

            case 1: {
                ViewHolder holder = this.owner;
                TimerAdapter timerAdapter = this.adapter;
                View view = (View) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timerAdapter, "this$1");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");

                if (holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                    TimerListHost callback = timerAdapter.callback;
                    if (callback != null) {
                        TimerEntity timer = TimerEntity.copy((TimerEntity) timerAdapter.getItem(holder.getBindingAdapterPosition()));
                        // Casting callback.fragment to TimersFragment throws ClassCastException if
                        // the host is any other fragment; the same cast appears in every branch.
                        TimerViewModel timerViewModel = ((TimersFragment) callback.fragment).getTimerViewModel();
                        // Saving here and resetting in mode 2 are launched as jobs on the
                        // fragment's TimerViewModel. This handler returns without waiting for them.
                        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(timerViewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new TimerDeleteJob(timerViewModel, timer));
                    }
                }
                return kotlin.Unit.INSTANCE;
            }

            case 2: {
                ViewHolder holder = this.owner;
                TimerAdapter timerAdapter = this.adapter;
                View view = (View) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timerAdapter, "this$1");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");

                if (holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                    TimerListHost callback = timerAdapter.callback;
                    if (callback != null) {
                        TimerEntity timer = TimerEntity.copy((TimerEntity) timerAdapter.getItem(holder.getBindingAdapterPosition()));
                        // Same path as mode 1, but with TimerResetJob. The job runs on
                        // Dispatchers.IO in viewModelScope, which is cancelled when the view model
                        // is cleared.
                        TimerViewModel timerViewModel = ((TimersFragment) callback.fragment).getTimerViewModel();
                        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(timerViewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new TimerResetJob(timerViewModel, timer));
                    }
                }
                return kotlin.Unit.INSTANCE;
            }

            // The default mode opens the rename dialog. TimerEditAction gets the copied timer and
            // the fragment, and RenameClickListener gets the binding that holds the EditText.
            default: {
                ViewHolder holder = this.owner;
                TimerAdapter timerAdapter = this.adapter;
                View view = (View) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timerAdapter, "this$1");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                int position = holder.getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    TimerListHost callback = timerAdapter.callback;
                    if (callback != null) {
                        TimerEntity timer = TimerEntity.copy((TimerEntity) timerAdapter.getItem(holder.getBindingAdapterPosition()));
                        TimersFragment fragment = (TimersFragment) callback.fragment;
                        // requireActivity throws IllegalStateException when the fragment is
                        // detached. The activity supplies both the dialog's context and the layout
                        // inflater.
                        FragmentActivity activity = fragment.requireActivity();
                        // This object is handed only to RenameClickListener below, so whatever it
                        // does runs when Done is clicked, not now.
                        ValueHolder timerEditAction = new ValueHolder(timer, 8, fragment);
                        // The dialog is created now but stays hidden until every view is found and
                        // every listener is wired.
                        DeleteDialog dialog = new DeleteDialog(activity);
                        // A null parent with attachToRoot false returns the inflated root itself,
                        // unattached, ready to become the dialog's content.
                        View dialogView = activity.getLayoutInflater().inflate(2131558460, null, false);
                        // Same lookup pattern as the adapters. The title view is required even
                        // though LayoutBinding does not keep it.
                        int missingId = 2131361935;
                        MaterialButton cancelButton = ViewBindings.findChildViewById(dialogView, 2131361935);
                        if (cancelButton != null) {
                            missingId = 2131362006;
                            MaterialButton doneButton = ViewBindings.findChildViewById(dialogView, 2131362006);
                            if (doneButton != null) {
                                missingId = 2131362034;
                                EditText labelInput = ViewBindings.findChildViewById(dialogView, 2131362034);
                                if (labelInput != null) {
                                    missingId = 2131362463;
                                    if (ViewBindings.findChildViewById(dialogView, 2131362463) != null) {
                                        // The inflated root must be a FrameLayout, or this cast
                                        // throws ClassCastException.
                                        FrameLayout frameLayout = (FrameLayout) dialogView;
                                        LayoutBinding layoutBinding = new LayoutBinding(frameLayout, cancelButton, doneButton, labelInput);
                                        // Content, cancel rules and listeners are all set before
                                        // show(). Window changes are skipped when getWindow()
                                        // returns null.
                                        dialog.setContentView(frameLayout);
                                        dialog.setCancelable(true);
                                        // With both flags on, the back key and a touch outside the
                                        // dialog each dismiss it.
                                        dialog.setCanceledOnTouchOutside(true);
                                        doneButton.setOnClickListener(new RenameClickListener(layoutBinding, dialog, timerEditAction, activity));
                                        // Cancel gets MultiActionClickListener with mode 6 and the
                                        // dialog alone, unlike Done, which also gets the binding,
                                        // the action and the activity.
                                        cancelButton.setOnClickListener(new MultiActionClickListener(dialog, 6));
                                        Window dialogWindow = dialog.getWindow();
                                        if (dialogWindow != null) {
                                            // Full width and content height, centred in the
                                            // window.
                                            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                            dialogWindow.setBackgroundDrawableResource(17170445);
                                            dialogWindow.setGravity(Gravity.CENTER);
                                        }
                                        dialog.show();
                                        return kotlin.Unit.INSTANCE;
                                    }
                                }
                            }
                        }
                        // getResourceName turns missingId into its full resource name for the
                        // message. Unlike the quiet returns above, a missing dialog view fails
                        // loudly.
                        throw new NullPointerException("Missing required view with ID: ".concat(dialogView.getResources().getResourceName(missingId)));
                    }
                }
                // Reached when the holder has no adapter position or no callback is attached. The exception above fires
                // only when a dialog child is missing.
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
