package app.alarm.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.lifecycle.N_2;

import app.activity.tasks.AlarmUpdateCallback;
import app.activity.tasks.MainClickListener;
import app.activity.tasks.SilenceRingtoneCoroutine;
import app.actions.ConfirmAction;
import app.ads.ipc.AppHelper;
import app.alarm.AlarmViewModel;
import app.alarm.CityRepository;
import app.alarm.ItemUpdater;
import app.alarm.LoadCitiesJob;
import app.alarm.RecordRemover;
import app.alarm.RecordStore;
import app.callbacks.ConsentForm;
import app.dialog.AlarmTypeDialog;
import app.dialog.DurationDialog;
import app.dialog.ThemePickerDialog;
import app.listeners.ActivityListener;
import app.model.AlarmLabel;
import app.themes.ThemePickerBinding;
import app.timer.work.TimerEntity;
import app.ui2.AlarmListFragment;
import app.ui2.CityListFragment;
import app.ui2.TimersFragment;

import alarm.AlarmEntity;
import city.CityEntity;

import com.callanix.alarm.timer.activity.AlarmUpdateActivity;
import com.callanix.alarm.timer.activity.VibrationPickerActivity;

import v0.d0_2;

/**
 * One listener serves several dialogs and lists. clickType fixes the required classes of owner and
 * param1, and a mismatch fails at the cast.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int clickType;
    public final Object owner;
    public final Object param1;

    public DialogClickListener(Object owner, int clickType, Object param1) {
        this.clickType = clickType;
        this.owner = owner;
        this.param1 = param1;
    }

    @Override
    public void onClick(View v) {
        switch (clickType) {
            // owner is the VibrationAdapter and param1 is the clicked VibrationViewHolder.
            case 0 -> {
                VibrationAdapter adapter = (VibrationAdapter) owner;
                e5.h_2.e(adapter, "this$0");
                d0_2 holder = (VibrationViewHolder) param1;
                e5.h_2.e(holder, "this$1");

                // Select the clicked item and refresh the old and new rows
                String selectedId = ((AlarmLabel) adapter.i(holder.b())).id;
                e5.h_2.e(selectedId, "<set-?>");
                adapter.selectedId = selectedId;
                int previousPosition = adapter.selectedPosition;

                // A previous position of -1 is skipped rather than passed to d().
                if (previousPosition != -1)
                    adapter.d(previousPosition);

                // holder.b() is read again here. If it returns -1, selectedPosition is stored as
                // -1 and no new row is refreshed.
                int position = holder.b();
                adapter.selectedPosition = position;

                if (position != -1)
                    adapter.d(position);

                // Without a listener the selection only changes on screen, and no coroutine
                // starts.
                ActivityListener listener = adapter.listener;
                if (listener != null) {
                    AlarmLabel alarmLabel = (AlarmLabel) adapter.i(holder.b());
                    e5.h_2.d(alarmLabel,
                            "access$getItem(...)");
                    VibrationPickerActivity activity =
                            (VibrationPickerActivity) listener.owner;
                    // The coroutine runs in the activity's scope with the label just chosen.
                    n5.w_2.l(
                            N_2.e(activity),
                            app.dispatch.D_2.b,
                            0,
                            new SilenceRingtoneCoroutine(
                                    activity, alarmLabel, null),
                            2);
                }
            }
            // The dialog is dismissed before the action runs. Type 6 updates an alarm. Any other
            // type rebuilds a city from id, arrayPosition and cityName and passes it to
            // LoadCitiesJob.
            case 1 -> {
                Dialog dialog = (AlarmTypeDialog) owner;
                e5.h_2.e(dialog, "this$0");
                ConfirmAction action = (ConfirmAction) this.param1;
                dialog.dismiss();
                switch (action.type) {
                    case 6: {
                        AlarmListFragment alarmListFragment = (AlarmListFragment) action.owner;
                        e5.h_2.e(alarmListFragment, "this$0");
                        AlarmEntity alarmEntity = (AlarmEntity) action.item;
                        AlarmViewModel viewModel = (AlarmViewModel) alarmListFragment.viewModelProperty.a();
                        n5.w_2.l(N_2.g(viewModel), app.dispatch.D_2.b, 0, new ItemUpdater(viewModel, alarmEntity, null), 2);
                        break;
                    }
                    default: {
                        CityListFragment fragment = (CityListFragment) action.owner;
                        e5.h_2.e(fragment, "this$0");
                        CityEntity alarmEntity = (CityEntity) action.item;
                        CityRepository repository = (CityRepository) fragment.viewModelProperty.a();
                        String cityName = alarmEntity.cityName;
                        e5.h_2.e(cityName, "cityName");
                        int id = alarmEntity.id;
                        int arrayPosition = alarmEntity.arrayPosition;
                        // The copy carries only these three fields.
                        CityEntity cityEntity = new CityEntity(id, arrayPosition, cityName);
                        n5.w_2.l(N_2.g(repository), app.dispatch.D_2.b, 0, new LoadCitiesJob(repository, cityEntity, null), 2);
                        break;
                    }
                }

            }
            // Cases 3 and 4 both dismiss the dialog and then finish the activity, for different
            // dialog classes.
            case 4 -> {
                Dialog dialog = (ThemePickerDialog) owner;
                e5.h_2.e(dialog, "this$0");
                Activity activity = (Activity) param1;
                e5.h_2.e(activity, "$activity");
                dialog.dismiss();
                activity.finish();

            }
            // The interstitial is requested before the dialog is dismissed.
            case 2 -> {
                ActivityListener listener = (ActivityListener) owner;
                Dialog dialog = (AlarmTypeDialog) this.param1;
                AlarmUpdateActivity alarmupdate = (AlarmUpdateActivity) listener.owner;
                AppHelper.showInterstitial(alarmupdate, new AlarmUpdateCallback(alarmupdate, 5));
                dialog.dismiss();
            }
            case 3 -> {
                Dialog dialog = (AlarmTypeDialog) owner;
                e5.h_2.e(dialog, "this$0");
                Activity activity = (Activity) param1;
                e5.h_2.e(activity, "$activity");
                dialog.dismiss();
                activity.finish();

            }
            case 5 -> {
                ThemePickerDialog dialog = (ThemePickerDialog) owner;
                e5.h_2.e(dialog, "this$0");
                ThemePickerBinding binding = (ThemePickerBinding) param1;
                e5.h_2.e(binding, "$binding");
                // The five button ids map to selectedCount values 1 to 5. Any other id leaves the
                // count unchanged, but the icons are still rebound.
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
                e5.h_2.e(dialog, "this$0");
                ConsentForm callback = (ConsentForm) param1;
                dialog.getDuration();
                long duration = dialog.getDuration();
                TimersFragment fragment = (TimersFragment) callback.owner;
                e5.h_2.e(fragment, "this$0");
                RecordStore recordStore = fragment.getRecordStore();
                long now = System.currentTimeMillis();
                // The new timer gets the dialog's duration, the current time and an empty label.
                // The timer list shows an empty label as its default text.
                TimerEntity timerEntity = new TimerEntity(0, duration, 0L, true, now, "");
                // The insert runs in the record store's scope. The dialog closes right after the
                // launch, without waiting for it.
                n5.w_2.l(N_2.g(recordStore), app.dispatch.D_2.b, 0, new RecordRemover(recordStore, null, timerEntity), 2);
                dialog.dismiss();
            }
            default -> {
                // Snackbar action: run the wrapped listener, then dismiss
                o3.h_2 snackbar = (o3.i) owner;
                MainClickListener listener = (MainClickListener) param1;
                listener.onClick(v);
                snackbar.a(1);
            }
        }

    }
}
