/*
 * Binds timer rows. Each row's TimerView receives its TimerEntity and has its refresher posted,
 * the play/pause icon follows isRunning, and the label falls back to a string resource when empty.
 * onCreateViewHolder builds the TimerItemBinding by hand, looking up each child view in turn and
 * throwing a NullPointerException that names the first one not found. TimerViewHolder wires click
 * handling for each row.
 */
package app.alarm.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;

import diff.ItemDiffCallback;
import app.text.TimerListHost;
import app.timer.work.TimerEntity;
import app.viewbinding.TimerItemBinding;

import com.callanix.alarm.timer.my_view.TimerView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * List adapter for timers. Binding attaches a timer to the row's TimerView and starts its
 * refresher, and onViewRecycled() stops it again.
 */
public final class TimerAdapter extends androidx.recyclerview.widget.ListAdapter {
    /** Public for the holders and listeners (ListAdapter.getItem is protected). */
    @Override
    public final Object getItem(int position) {
        return super.getItem(position);
    }

    /**
     * Used to read the default label string during binding.
     */
    public final Context context;
    public TimerListHost callback;

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        TimerViewHolder viewHolder = (TimerViewHolder) holder;
        TimerAdapter adapter = viewHolder.adapter;
        // The holder's adapter is this adapter, since onCreateViewHolder passes this to each
        // holder.
        TimerEntity timer = (TimerEntity) adapter.getItem(position);
        TimerItemBinding binding = viewHolder.binding;
        TimerView timerView = (TimerView) binding.timerView;
        kotlin.jvm.internal.Intrinsics.checkNotNull(timer);
        // This is assigned before the post below, so the refresher is queued only once the view
        // holds this timer.
        timerView.timerModel = timer;
        // onViewRecycled() removes this same runnable, so each post made here has a matching
        // removal.
        timerView.mainHandler.post(timerView.refresher);
        // Running timers get one drawable and paused timers the other.
        int icon = timer.isRunning ? 2131230923 : 2131230925;
        ((ImageView) binding.playPauseButton).setImageResource(icon);
        String label = timer.label;
        TextView labelView = (MaterialTextView) binding.label;
        labelView.setText(label);
        // Fall back to the default label when none was set
        if (timer.label.length() == 0) {
            // Emptiness is tested by length 0, so a label made only of spaces is shown as it is.
            labelView.setText(adapter.context.getString(2131951987));
        } else {
            labelView.setText(timer.label);
        }
    }

    @Override
    public final void onViewRecycled(ViewHolder holder) {
        TimerViewHolder viewHolder = (TimerViewHolder) holder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "holder");
        final TimerView timerView = (TimerView) viewHolder.binding.timerView;
        // Only pending posts of this refresher are removed; a view that is bound again gets a new
        // post in onBindViewHolder.
        timerView.mainHandler.removeCallbacks(timerView.refresher);
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(2131558492, parent, false);
        // missingId always holds the child being looked up, so the exception names the first
        // required view that is missing.
        int missingId = 2131361904;
        Flow flow = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131361904);
        if (flow != null) {
            missingId = 2131362005;
            View divider = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362005);
            if (divider != null) {
                missingId = 2131362079;
                ImageView deleteButton = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362079);
                if (deleteButton != null) {
                    missingId = 2131362080;
                    ImageView resetButton = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362080);
                    if (resetButton != null) {
                        missingId = 2131362083;
                        ImageView icon = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362083);
                        if (icon != null) {
                            missingId = 2131362084;
                            ImageView playPauseButton = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362084);
                            if (playPauseButton != null) {
                                // The inflated root itself is cast to MaterialCardView and becomes
                                // the binding's root.
                                MaterialCardView card = (MaterialCardView) view;
                                missingId = 2131362421;
                                MaterialTextView label = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362421);
                                if (label != null) {
                                    missingId = 2131362462;
                                    TimerView timerView = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362462);
                                    if (timerView != null) {
                                        // The Flow and the icon view are looked up only to confirm
                                        // they exist; neither is passed to the binding.
                                        TimerItemBinding binding = new TimerItemBinding(card, divider, deleteButton, resetButton, playPauseButton, label, timerView);
                                        return new TimerViewHolder(this, binding);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the id into its package:type/name form for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    public TimerAdapter(Context context) {
        // ItemDiffCallback(6) supplies the diff rules ListAdapter uses for timer lists.
        super(new ItemDiffCallback(6));
        this.context = context;
    }
}
