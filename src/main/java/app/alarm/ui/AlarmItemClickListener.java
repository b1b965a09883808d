/*
 * Handles taps on an alarm row's controls, chosen by mode. Mode 0 opens a delete confirmation for
 * a copy of the alarm. Any other mode saves the alarm with its new enabled state by launching
 * AlarmToggleJob on the view model's scope with the IO dispatcher. Both paths go through the
 * adapter's host and do nothing while it is null. AlarmListAdapter creates a fresh listener on
 * every bind, so item is the entity bound at that time.
 */
package app.alarm.ui;

import android.view.View;

import holders.ValueHolder;
import alarm.AlarmEntity;

import androidx.lifecycle.ViewModelKt;

import app.dialog.DeleteDialog;
import app.ui.AlarmListFragment;
import app.ui.DelegatingAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.alarm.AlarmToggleJob;
import app.alarm.AlarmViewModel;

public final class AlarmItemClickListener implements View.OnClickListener {
    public final int mode;
    public final AlarmEntity item;
    public final AlarmListAdapter adapter;

    public AlarmItemClickListener(AlarmEntity alarmEntity, AlarmListAdapter alarmListAdapter, int mode) {
        this.mode = mode;
        this.item = alarmEntity;
        this.adapter = alarmListAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                AlarmEntity alarmEntity = this.item;
                AlarmListAdapter alarmListAdapter = this.adapter;
                Intrinsics.checkNotNullParameter(alarmListAdapter, "this$0");
                // The dialog is handed a copy, together with the fragment, inside a ValueHolder,
                // rather than the bound entity.
                AlarmEntity copy = AlarmEntity.copy(alarmEntity, null, false, 131071);
                DelegatingAdapter delegatingAdapter = alarmListAdapter.host;
                if (delegatingAdapter != null) {
                    androidx.fragment.app.Fragment fragment;
                    new DeleteDialog((fragment = (AlarmListFragment) delegatingAdapter.delegate).requireActivity(), "alarm", new ValueHolder(fragment, 6, copy));
                }
                return;
            }
            default: {
                AlarmEntity alarmEntity = this.item;
                AlarmListAdapter alarmListAdapter = this.adapter;
                Intrinsics.checkNotNullParameter(alarmListAdapter, "this$0");
                // The new state is the switch's own checked state after the tap.
                // (A flag captured at bind time would be stale for a row not yet rebound.)
                AlarmEntity copy = AlarmEntity.copy(alarmEntity, null, ((androidx.appcompat.widget.SwitchCompat) view).isChecked(), 130943);
                DelegatingAdapter delegatingAdapter = alarmListAdapter.host;
                if (delegatingAdapter != null) {
                    AlarmViewModel viewModel = (AlarmViewModel) ((AlarmListFragment) delegatingAdapter.delegate).viewModel.getValue();
                    // The write runs off the main thread inside viewModelScope, so it is cancelled
                    // along with the view model.
                    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new AlarmToggleJob(viewModel, copy));
                }
                return;
            }
        }
    }
}
