package app.alarm.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import views.LapBinding;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * Holder for every lap row. The binding's root must be a ConstraintLayout.
 */
public final class LapViewHolder extends ViewHolder {
    public final LapBinding binding;
    public final StopwatchAdapter adapter;

    public LapViewHolder(StopwatchAdapter adapter2, LapBinding lapBinding) {
        super((ConstraintLayout) lapBinding.root);
        this.adapter = adapter2;
        this.binding = lapBinding;
    }
}
