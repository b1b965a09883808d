/*
 * Routes clicks for several dialogs, list rows and a snackbar through one View.OnClickListener.
 * clickType picks the branch, and owner and param1 are cast to the types that branch expects, so a
 * wrong pairing of type and arguments fails with ClassCastException on click. Depending on the
 * branch, it updates the selection in the vibration list, dismisses a dialog and then finishes an
 * activity or starts a view-model job on Dispatchers.IO, or changes the rating dialog's selected
 * count. Arrow cases do not fall through, so each click runs one branch.
 */
package app.alarm.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.activity.tasks.AlarmUpdateCallback;
import app.activity.tasks.MainClickListener;
import app.activity.tasks.VibrationPreviewCoroutine;
import holders.ValueHolder;
import app.ads.AppHelper;
import app.alarm.AlarmViewModel;
import app.alarm.CityViewModel;
import app.alarm.AlarmDeleteJob;
import app.alarm.CityDeleteLaunchJob;
import app.alarm.TimerInsertJob;
import app.alarm.TimerViewModel;
import app.ads.AdCloseAction;
import app.dialog.DeleteDialog;
import app.dialog.DurationDialog;
import app.dialog.RateDialog;
import app.handler.ItemClickHandler;
import app.model.VibrationPattern;
import layouts.DialogRateBinding;
import app.timer.work.TimerEntity;
import app.ui.AlarmListFragment;
import app.ui.CityListFragment;
import app.ui.TimersFragment;

import alarm.AlarmEntity;
import city.CityEntity;

import com.callanix.alarm.timer.activity.AlarmUpdateActivity;
import com.callanix.alarm.timer.activity.VibrationPickerActivity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * 0 is a vibration row, 1 a delete confirmation, 2 an interstitial before AlarmUpdateCallback,
     * 3 and 4 dismiss and finish, 5 a rating choice and 6 a timer duration; any other value is
     * handled as a snackbar action.
     */
    public final int clickType;
    /**
     * The object the branch acts on: an adapter, a dialog, an ItemClickHandler or a Snackbar,
     * depending on clickType.
     */
    public final Object owner;
    /**
     * The branch's extra argument: a holder, a ValueHolder, an Activity, a binding, a dialog, an
     * AdCloseAction or a MainClickListener.
     */
    public final Object param1;

    public DialogClickListener(Object owner, int clickType, Object param1) {
        this.clickType = clickType;
        this.owner = owner;
        this.param1 = param1;
    }

    @Override
    public void onClick(View v) {
        switch (clickType) {
            case 0 -> {
                VibrationAdapter adapter = (VibrationAdapter) owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                ViewHolder holder = (VibrationViewHolder) param1;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "this$1");
                // A row with no adapter position (the list is being updated) has no item to pick.
                if (holder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }

                // Select the clicked item and refresh the old and new rows
                String selectedId = ((VibrationPattern) adapter.getItem(holder.getBindingAdapterPosition())).id;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectedId, "<set-?>");
                // VibrationAdapter.onBindViewHolder compares each item's id with selectedId to
                // show the check icon, so setting it before the notify calls makes both rebinds
                // see the new choice.
                adapter.selectedId = selectedId;
                // This is read before selectedPosition is overwritten, so the old row can be
                // redrawn without its icon.
                int previousPosition = adapter.selectedPosition;

                // A previous position of -1 is skipped rather than passed to notifyItemChanged().
                if (previousPosition != RecyclerView.NO_POSITION)
                    adapter.notifyItemChanged(previousPosition);

                // holder.getBindingAdapterPosition() is read again here.
                int position = holder.getBindingAdapterPosition();
                // If the position has become -1, then -1 is stored; the next bind of the row whose
                // id matches selectedId sets it again.
                adapter.selectedPosition = position;

                if (position != RecyclerView.NO_POSITION)
                    adapter.notifyItemChanged(position);

                ItemClickHandler listener = adapter.listener;
                if (listener != null) {
                    // The item is looked up again by the current position, so it is the pattern at
                    // that row now.
                    VibrationPattern pattern = (VibrationPattern) adapter.getItem(holder.getBindingAdapterPosition());
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pattern,
                            "access$getItem(...)");
                    // The handler's owner must be a VibrationPickerActivity, and any other owner
                    // fails this cast.
                    VibrationPickerActivity activity =
                            (VibrationPickerActivity) listener.owner;
                    // The coroutine runs in the activity's scope with the pattern just chosen.
                    kotlinx.coroutines.BuildersKt.launch(
                            androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity),
                            kotlinx.coroutines.Dispatchers.getIO(),
                            kotlinx.coroutines.CoroutineStart.DEFAULT,
                            new VibrationPreviewCoroutine(
                                    activity, pattern, null));
                }
            }
            // The dialog is dismissed before the action runs. Type 6 updates an alarm. Any other
            // type rebuilds a city from id, arrayPosition and cityName and passes it to
            // CityDeleteLaunchJob.
            case 1 -> {
                Dialog dialog = (DeleteDialog) owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "this$0");
                ValueHolder action = (ValueHolder) this.param1;
                // The dialog is dismissed first, so it is gone even if the launched job later
                // fails.
                dialog.dismiss();
                // Type 6 casts the owner to AlarmListFragment; every other type is cast to
                // CityListFragment.
                switch (action.type) {
                    case 6: {
                        AlarmListFragment alarmListFragment = (AlarmListFragment) action.owner;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alarmListFragment, "this$0");
                        AlarmEntity alarmEntity = (AlarmEntity) action.item;
                        AlarmViewModel viewModel = (AlarmViewModel) alarmListFragment.viewModel.getValue();
                        // The job runs in the view model's scope, so its lifetime follows the view
                        // model rather than this dialog.
                        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new AlarmDeleteJob(viewModel, alarmEntity));
                        break;
                    }
                    default: {
                        CityListFragment fragment = (CityListFragment) action.owner;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                        CityEntity city = (CityEntity) action.item;
                        CityViewModel cityViewModel = (CityViewModel) fragment.viewModel.getValue();
                        String cityName = city.cityName;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cityName, "cityName");
                        int id = city.id;
                        int arrayPosition = city.arrayPosition;
                        // Only id, arrayPosition and cityName carry over to the entity sent to the
                        // job, and a null cityName throws above before any job starts.
                        CityEntity cityEntity = new CityEntity(id, arrayPosition, cityName);
                        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(cityViewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new CityDeleteLaunchJob(cityViewModel, cityEntity, null));
                        break;
                    }
                }

            }
            case 4 -> {
                Dialog dialog = (RateDialog) owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "this$0");
                Activity activity = (Activity) param1;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "$activity");
                // The dialog is dismissed before finish() so it closes while its activity is still
                // alive.
                dialog.dismiss();
                activity.finish();

            }
            case 2 -> {
                ItemClickHandler listener = (ItemClickHandler) owner;
                Dialog dialog = (DeleteDialog) this.param1;
                AlarmUpdateActivity alarmUpdateActivity = (AlarmUpdateActivity) listener.owner;
                // showInterstitial receives an AlarmUpdateCallback to run after the ad step, and
                // the dialog is dismissed right after without waiting for the ad.
                AppHelper.showInterstitial(alarmUpdateActivity, new AlarmUpdateCallback(alarmUpdateActivity, 5));
                dialog.dismiss();
            }
            case 3 -> {
                Dialog dialog = (DeleteDialog) owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "this$0");
                Activity activity = (Activity) param1;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "$activity");
                dialog.dismiss();
                activity.finish();

            }
            case 5 -> {
                RateDialog dialog = (RateDialog) owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "this$0");
                DialogRateBinding binding = (DialogRateBinding) param1;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$binding");
                // Each of the five view ids sets a count from 1 to 5; a tap on the third id
                // checked gives selectedCount 3. Any other view leaves the count unchanged, but
                // bindIcons still runs.
                int id = v.getId();
                if (id == 2131362264) {
                    dialog.selectedCount = 1;
                } else if (id == 2131362265) {
                    dialog.selectedCount = 2;
                } else if (id == 2131362266) {
                    dialog.selectedCount = 3;
                } else if (id == 2131362267) {
                    dialog.selectedCount = 4;
                } else if (id == 2131362268) {
                    dialog.selectedCount = 5;
                }

                dialog.bindIcons(binding);
            }
            case 6 -> {
                DurationDialog dialog = (DurationDialog) owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "this$0");
                AdCloseAction callback = (AdCloseAction) param1;
                dialog.getTotalMillis();
                // The new timer is built from the value this returns.
                long duration = dialog.getTotalMillis();
                // The callback's owner must be a TimersFragment; the AdCloseAction is used here
                // only to reach it.
                TimersFragment fragment = (TimersFragment) callback.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                TimerViewModel timerViewModel = fragment.getTimerViewModel();
                long now = System.currentTimeMillis();
                // Built from the chosen duration and the current wall-clock time in milliseconds,
                // with the other arguments fixed.
                TimerEntity timerEntity = new TimerEntity(0, duration, 0L, true, now, "");
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(timerViewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new TimerInsertJob(timerViewModel, timerEntity));
                // The dialog is dismissed once the insert job is launched, not once it finishes.
                dialog.dismiss();
            }
            default -> {
                // Snackbar action: run the wrapped listener, then dismiss
                com.google.android.material.snackbar.BaseTransientBottomBar snackbar = (com.google.android.material.snackbar.Snackbar) owner;
                // The wrapped listener gets the view that was clicked.
                MainClickListener listener = (MainClickListener) param1;
                listener.onClick(v);
                // Dismissal runs after the wrapped listener returns, so an exception there leaves
                // the snackbar on screen.
                snackbar.dismiss();
            }
        }

    }
}
