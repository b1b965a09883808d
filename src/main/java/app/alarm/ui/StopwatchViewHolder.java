package app.alarm.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import alarm.AlarmDaoImpl;

import v0.d0_2;

/**
 * Holder for the header row. Its binding supplies the two ticking time views and the count text.
 */
public final class StopwatchViewHolder extends d0_2 {
    public final AlarmDaoImpl binding;
    public final StopwatchAdapter adapter;

    public StopwatchViewHolder(StopwatchAdapter adapter2, AlarmDaoImpl alarmDaoImpl) {
        super((ConstraintLayout) alarmDaoImpl.root);
        this.adapter = adapter2;
        this.binding = alarmDaoImpl;
    }
}
