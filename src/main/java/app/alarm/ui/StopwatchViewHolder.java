package app.alarm.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import views.HeaderBinding;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * Holder for the header row. Its binding supplies the two ticking time views and the count text.
 */
public final class StopwatchViewHolder extends ViewHolder {
    public final HeaderBinding binding;
    public final StopwatchAdapter adapter;

    public StopwatchViewHolder(StopwatchAdapter adapter2, HeaderBinding alarmDaoImpl) {
        super((ConstraintLayout) alarmDaoImpl.root);
        this.adapter = adapter2;
        this.binding = alarmDaoImpl;
    }
}
