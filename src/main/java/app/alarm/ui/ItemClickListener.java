/*
 * Handles taps on a ringtone row in two modes fixed at construction: mode 0 selects the tapped
 * ringtone and any other mode deletes it. Selecting copies the item's name and uri into the
 * adapter's selection fields, refreshes the old and new rows, and starts a preview coroutine on
 * the host activity's lifecycle scope. Deleting resets the selection to "Default" if the removed
 * uri was selected, starts a delete job on the view model scope, and may stop the activity's sound
 * player. Both modes read the holder's position at tap time and do nothing when it is NO_POSITION.
 */
package app.alarm.ui;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.activity.tasks.RingtonePreviewCoroutine;
import app.alarm.RingtoneDeleteByIdJob;
import app.alarm.RingtoneViewModel;

import com.callanix.alarm.timer.activity.RingtonePickerActivity;
import com.callanix.alarm.timer.service.AlarmService;
import com.callanix.alarm.timer.service.TimerService;

import app.alarm.AlarmSoundPlayer;

import model.StatusModel;

import dispatch.DispatchingCallback;

import util.ServiceUtils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * 0 runs the select branch; every other value, including the 1 used for the delete button,
     * runs the default branch.
     */
    public final int mode;
    public final RingtoneViewHolder holder;
    public final RingtoneAdapter adapter;

    public ItemClickListener(RingtoneViewHolder ringtoneViewHolder, RingtoneAdapter ringtoneAdapter, int mode) {
        this.mode = mode;
        this.holder = ringtoneViewHolder;
        this.adapter = ringtoneAdapter;
    }

    @Override
    public final void onClick(View view) {
        RingtoneAdapter ringtoneAdapter = this.adapter;
        ViewHolder viewHolder = this.holder;
        switch (this.mode) {
            case 0:
                // Fails fast if either reference is null, before any adapter state is touched.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ringtoneAdapter, "this$1");
                // Clicks are ignored while the holder has no adapter position, so no item is read.
                if (viewHolder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                    int position = viewHolder.getBindingAdapterPosition();
                    StatusModel clickedItem = (StatusModel) ringtoneAdapter.getItem(position);
                    String name = clickedItem.name;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "<set-?>");
                    // selectedName is set before the notifyItemChanged calls below, so the rebinds
                    // they request compare rows against the new name: the old row hides its mark
                    // and the new row shows it.
                    ringtoneAdapter.selectedName = name;
                    String uri = clickedItem.uri;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uri, "<set-?>");
                    ringtoneAdapter.selectedUri = uri;
                    // The old selection and its two neighbours are refreshed before selectedPosition
                    // changes, so they use the previous index. The bounds checks keep neighbour
                    // indices between 0 and getItemCount() - 1.
                    if (ringtoneAdapter.selectedPosition != -1) {
                        // notifyItemChanged only schedules a rebind; when it runs,
                        // onBindViewHolder also rewrites selectedPosition for the row whose name
                        // matches.
                        ringtoneAdapter.notifyItemChanged(ringtoneAdapter.selectedPosition);
                        if (ringtoneAdapter.selectedPosition > 0) {
                            ringtoneAdapter.notifyItemChanged(ringtoneAdapter.selectedPosition - 1);
                        }
                        if (ringtoneAdapter.selectedPosition < ringtoneAdapter.getItemCount() - 1) {
                            ringtoneAdapter.notifyItemChanged(ringtoneAdapter.selectedPosition + 1);
                        }
                    }
                    // The new index is read from the holder again and refreshed on its own, after
                    // the old rows.
                    ringtoneAdapter.selectedPosition = viewHolder.getBindingAdapterPosition();
                    if (ringtoneAdapter.selectedPosition != -1) {
                        ringtoneAdapter.notifyItemChanged(ringtoneAdapter.selectedPosition);
                    }
                    DispatchingCallback pickerHost = ringtoneAdapter.host;
                    // The load job starts only when a host is attached. It receives the uri just
                    // stored in selectedUri.
                    if (pickerHost != null) {
                        // Reads back the uri stored a few lines earlier.
                        String selectedUri = ringtoneAdapter.selectedUri;
                        RingtonePickerActivity activity = (RingtonePickerActivity) pickerHost.activity;
                        // Runs the preview job on the IO dispatcher in the activity's lifecycle
                        // scope, so it is cancelled when that lifecycle is destroyed.
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new RingtonePreviewCoroutine(activity, selectedUri, null));
                    }
                }
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ringtoneAdapter, "this$1");
                if (viewHolder.getBindingAdapterPosition() != RecyclerView.NO_POSITION && viewHolder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                    // Removing the row that is currently selected (matched by its URI: selectedPosition
                    // goes stale when an earlier row is removed) sets defaultSelected and sets
                    // both name and URI to the literal "Default".
                    if (kotlin.jvm.internal.Intrinsics.areEqual(ringtoneAdapter.selectedUri, ((StatusModel) ringtoneAdapter.getItem(viewHolder.getBindingAdapterPosition())).uri)) {
                        ringtoneAdapter.defaultSelected = true;
                        ringtoneAdapter.selectedName = "Default";
                        ringtoneAdapter.selectedUri = "Default";
                        // Rebind the rows so the check mark moves to the "Default" row.
                        ringtoneAdapter.notifyItemRangeChanged(0, ringtoneAdapter.getItemCount());
                    }
                    DispatchingCallback pickerHost = ringtoneAdapter.host;
                    if (pickerHost != null) {
                        // Reads the item again at the current position; the selection reset above
                        // does not change the list, so this is the same row that was compared.
                        StatusModel statusEntity = (StatusModel) ringtoneAdapter.getItem(viewHolder.getBindingAdapterPosition());
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(statusEntity, "access$getItem(...)");
                        RingtonePickerActivity activity = (RingtonePickerActivity) pickerHost.activity;
                        RingtoneViewModel ringtoneViewModel = (RingtoneViewModel) activity.viewModel.getValue();
                        // The delete job gets only the item's id and runs on the IO dispatcher in
                        // the view model's scope.
                        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(ringtoneViewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new RingtoneDeleteByIdJob(ringtoneViewModel, statusEntity.id, null));
                        // If the timer or alarm service is running, the sound player is left
                        // alone; otherwise it is stopped after the delete job is launched.
                        if (!ServiceUtils.isServiceRunning(activity, TimerService.class) && !ServiceUtils.isServiceRunning(activity, AlarmService.class)) {
                            AlarmSoundPlayer alarmSoundPlayer = activity.soundPlayer;
                            if (alarmSoundPlayer != null) {
                                alarmSoundPlayer.stopAlarm();
                                return;
                            }
                            // Reached only when soundPlayer was never assigned; it raises the
                            // uninitialized-property error for that name.
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("soundPlayer");
                            throw null;
                        }
                    }
                }
                return;
        }
    }
}
