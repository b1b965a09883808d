package app.alarm.ui;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.activity.tasks.RingtoneLoadCoroutine;
import app.alarm.RingtoneDeleteByIdJob;
import app.alarm.RingtoneViewModel;

import com.callanix.alarm.timer.activity.RingtonePickerActivity;
import com.callanix.alarm.timer.service.AlarmService;
import com.callanix.alarm.timer.service.TimerService;

import app.alarm.AlarmSoundPlayer;

import model.StatusModel;

import dispatch.DispatchingCallback;

import util.ServiceUtils;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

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
        ViewHolder viewHolder = this.holder;
        switch (this.mode) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter2, "this$1");
                // Clicks are ignored while b() returns -1, so no item is read for that holder.
                if (viewHolder.getBindingAdapterPosition() != -1) {
                    int n = viewHolder.getBindingAdapterPosition();
                    StatusModel clickedZone = (StatusModel) adapter2.getItem(n);
                    String string = clickedZone.name;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(string, "<set-?>");
                    adapter2.selectedName = string;
                    String string2 = clickedZone.uri;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(string2, "<set-?>");
                    adapter2.selectedUri = string2;
                    // The old selection and its two neighbours go to d() before selectedPosition
                    // changes, so they use the previous index. The bounds checks keep neighbour
                    // indices between 0 and a() - 1.
                    if (adapter2.selectedPosition != -1) {
                        adapter2.notifyItemChanged(adapter2.selectedPosition);
                        if (adapter2.selectedPosition > 0) {
                            adapter2.notifyItemChanged(adapter2.selectedPosition - 1);
                        }
                        if (adapter2.selectedPosition < adapter2.getItemCount() - 1) {
                            adapter2.notifyItemChanged(adapter2.selectedPosition + 1);
                        }
                    }
                    // The new index is taken from b() again and passed to d() on its own, after
                    // the old rows.
                    adapter2.selectedPosition = viewHolder.getBindingAdapterPosition();
                    if (adapter2.selectedPosition != -1) {
                        adapter2.notifyItemChanged(adapter2.selectedPosition);
                    }
                    DispatchingCallback pickerHost = adapter2.host;
                    // The load job starts only when a host is attached. It receives the uri just
                    // stored in selectedUri.
                    if (pickerHost != null) {
                        String selectedName = adapter2.selectedUri;
                        RingtonePickerActivity activity = (RingtonePickerActivity) pickerHost.activity;
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new RingtoneLoadCoroutine(activity, selectedName, null));
                    }
                }
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter2, "this$1");
                if (viewHolder.getBindingAdapterPosition() != -1 && viewHolder.getBindingAdapterPosition() != -1) {
                    // Removing the row that is currently selected (matched by its URI: selectedPosition
                    // goes stale when an earlier row is removed) sets defaultSelected and sets
                    // both name and URI to the literal "Default".
                    if (kotlin.jvm.internal.Intrinsics.areEqual(adapter2.selectedUri, ((StatusModel) adapter2.getItem(viewHolder.getBindingAdapterPosition())).uri)) {
                        adapter2.defaultSelected = true;
                        adapter2.selectedName = "Default";
                        adapter2.selectedUri = "Default";
                        // Rebind the rows so the check mark moves to the "Default" row.
                        adapter2.notifyItemRangeChanged(0, adapter2.getItemCount());
                    }
                    DispatchingCallback pickerHost = adapter2.host;
                    if (pickerHost != null) {
                        StatusModel statusEntity = (StatusModel) adapter2.getItem(viewHolder.getBindingAdapterPosition());
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(statusEntity, "access$getItem(...)");
                        RingtonePickerActivity activity = (RingtonePickerActivity) pickerHost.activity;
                        RingtoneViewModel ringtoneViewModel = (RingtoneViewModel) activity.viewModel.getValue();
                        // Deletion is queued by the item's id. The row is not removed from the
                        // adapter here.
                        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(ringtoneViewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new RingtoneDeleteByIdJob(ringtoneViewModel, statusEntity.id, null));
                        // The sound player is stopped only when neither TimerService nor
                        // AlarmService is reported running. While either service runs, it is left
                        // untouched.
                        if (!ServiceUtils.isServiceRunning(activity, TimerService.class) && !ServiceUtils.isServiceRunning(activity, AlarmService.class)) {
                            AlarmSoundPlayer alarmSoundPlayer = activity.ringtoneManager;
                            if (alarmSoundPlayer != null) {
                                alarmSoundPlayer.stopAlarm();
                                return;
                            }
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("ringtoneManager");
                            throw null;
                        }
                    }
                }
                return;
        }
    }
}
