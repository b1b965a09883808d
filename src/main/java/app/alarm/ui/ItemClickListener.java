package app.alarm.ui;

import android.view.View;

import androidx.lifecycle.N_2;

import app.activity.tasks.RingtoneLoadCoroutine;
import app.alarm.RingtoneDeleteByIdJob;
import app.alarm.RingtoneViewModel;

import com.callanix.alarm.timer.activity.RingtonePickerActivity;
import com.callanix.alarm.timer.service.AlarmService;
import com.callanix.alarm.timer.service.TimerService;

import app.alarm2.AlarmSoundPlayer;

import model.StatusModel;

import picker.PickerHost;

import util.DrawableLoader;

import v0.d0_2;

/**
 * One listener type serves both click targets of a ringtone row. Mode 0 handles the row itself,
 * and any other mode handles the second icon.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int mode;
    public final RingtoneViewHolder holder;
    public final RingtoneAdapter adapter;

    public ItemClickListener(RingtoneViewHolder ringtoneViewHolder, RingtoneAdapter ringtoneAdapter, int index) {
        this.mode = index;
        this.holder = ringtoneViewHolder;
        this.adapter = ringtoneAdapter;
    }

    @Override
    public final void onClick(View view) {
        RingtoneAdapter adapter2 = this.adapter;
        d0_2 viewHolder = this.holder;
        switch (this.mode) {
            case 0:
                e5.h_2.e(viewHolder, "this$0");
                e5.h_2.e(adapter2, "this$1");
                // Clicks are ignored while b() returns -1, so no item is read for that holder.
                if (viewHolder.b() != -1) {
                    int n = viewHolder.b();
                    StatusModel clickedZone = (StatusModel) adapter2.i(n);
                    String string = clickedZone.name;
                    e5.h_2.e(string, "<set-?>");
                    adapter2.selectedName = string;
                    String string2 = clickedZone.uri;
                    e5.h_2.e(string2, "<set-?>");
                    adapter2.selectedUri = string2;
                    // The old selection and its two neighbours go to d() before selectedPosition
                    // changes, so they use the previous index. The bounds checks keep neighbour
                    // indices between 0 and a() - 1.
                    if (adapter2.selectedPosition != -1) {
                        adapter2.d(adapter2.selectedPosition);
                        if (adapter2.selectedPosition > 0) {
                            adapter2.d(adapter2.selectedPosition - 1);
                        }
                        if (adapter2.selectedPosition < adapter2.a() - 1) {
                            adapter2.d(adapter2.selectedPosition + 1);
                        }
                    }
                    // The new index is taken from b() again and passed to d() on its own, after
                    // the old rows.
                    adapter2.selectedPosition = viewHolder.b();
                    if (adapter2.selectedPosition != -1) {
                        adapter2.d(adapter2.selectedPosition);
                    }
                    PickerHost pickerHost = adapter2.host;
                    // The load job starts only when a host is attached. It receives the name just
                    // stored in selectedName.
                    if (pickerHost != null) {
                        String selectedName = adapter2.selectedName;
                        RingtonePickerActivity activity = (RingtonePickerActivity) pickerHost.activity;
                        n5.w_2.l(N_2.e(activity), app.dispatch.D_2.b, 0, new RingtoneLoadCoroutine(activity, selectedName, null), 2);
                    }
                }
                return;
            default:
                e5.h_2.e(viewHolder, "this$0");
                e5.h_2.e(adapter2, "this$1");
                if (viewHolder.b() != -1 && viewHolder.b() != -1) {
                    // Removing the row that is currently selected sets defaultSelected and sets
                    // both name and URI to the literal "Default".
                    if (adapter2.selectedPosition == viewHolder.b()) {
                        adapter2.defaultSelected = true;
                        adapter2.selectedName = "Default";
                        adapter2.selectedUri = "Default";
                    }
                    PickerHost pickerHost = adapter2.host;
                    if (pickerHost != null) {
                        StatusModel statusEntity = (StatusModel) adapter2.i(viewHolder.b());
                        e5.h_2.d(statusEntity, "access$getItem(...)");
                        RingtonePickerActivity activity = (RingtonePickerActivity) pickerHost.activity;
                        RingtoneViewModel ringtoneViewModel = (RingtoneViewModel) activity.getViewModel.a();
                        // Deletion is queued by the item's id. The row is not removed from the
                        // adapter here.
                        n5.w_2.l(N_2.g(ringtoneViewModel), app.dispatch.D_2.b, 0, new RingtoneDeleteByIdJob(ringtoneViewModel, statusEntity.id, null), 2);
                        // The sound player is stopped only when neither TimerService nor
                        // AlarmService is reported running. While either service runs, it is left
                        // untouched.
                        if (!DrawableLoader.isServiceRunning(activity, TimerService.class) && !DrawableLoader.isServiceRunning(activity, AlarmService.class)) {
                            AlarmSoundPlayer alarmSoundPlayer = activity.ringtoneManager;
                            if (alarmSoundPlayer != null) {
                                alarmSoundPlayer.stopAlarm();
                                return;
                            }
                            e5.h_2.h("ringtoneManager");
                            throw null;
                        }
                    }
                }
                return;
        }
    }
}
