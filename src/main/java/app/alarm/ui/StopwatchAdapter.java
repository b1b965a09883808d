/*
 * Lists a stopwatch as a header at position 0 followed by lap rows at every later position. The
 * header holds two live time views whose tick tasks are posted to their handlers when it binds
 * while the stored state says running, or run once to show stored times when not. Those posted
 * tasks are removed when the header is recycled or when stopVisibleTicker finds the header as the
 * first child. Lap rows show the accumulated and lap durations through AppHelper.formatDuration
 * and a number counted back from the item count.
 */
package app.alarm.ui;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import views.HeaderBinding;

import app.ads.AppHelper;
import app.stopwatch.work.StopwatchLap;

import views.LapBinding;

import com.callanix.alarm.timer.my_view.StopwatchAccumulatedTime;
import com.callanix.alarm.timer.my_view.StopwatchCurrentLapTime;
import com.google.android.material.textview.MaterialTextView;

import diff.ItemDiffCallback;

import app.alarm.SharedPrefUtils;

import java.util.Arrays;
import java.util.Locale;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class StopwatchAdapter extends androidx.recyclerview.widget.ListAdapter {
    /** Public for the holders and listeners (ListAdapter.getItem is protected). */
    @Override
    public final Object getItem(int position) {
        return super.getItem(position);
    }

    /**
     * Read on every header bind to decide whether to post the tick tasks or run one tick.
     */
    public final SharedPrefUtils stopwatchPrefs;

    /**
     * The context is only checked for null; it is not stored.
     */
    public StopwatchAdapter(Context context, SharedPrefUtils stopwatchPrefs) {
        super(new ItemDiffCallback(5));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.stopwatchPrefs = stopwatchPrefs;
    }

    @Override
    public final int getItemViewType(int position) {
        // Position 0 is always the header and every other position a lap row, whatever item sits
        // there, so the list's first item is never bound as a lap.
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        if (holder.getItemViewType() == 0) {
            StopwatchViewHolder stopwatchViewHolder = (StopwatchViewHolder) holder;
            StopwatchAdapter stopwatchAdapter = stopwatchViewHolder.adapter;
            // Posting hands tickTask to the view's handler instead of running it now;
            // removeCallbacks in onViewRecycled or stopVisibleTicker takes it off again.
            if (stopwatchAdapter.stopwatchPrefs.isStopwatchRunning()) {
                StopwatchCurrentLapTime stopwatchCurrentLapTime = (StopwatchCurrentLapTime) stopwatchViewHolder.binding.currentLapTime;
                stopwatchCurrentLapTime.handler.post(stopwatchCurrentLapTime.tickTask);
                StopwatchAccumulatedTime stopwatchAccumulatedTime = (StopwatchAccumulatedTime) stopwatchViewHolder.binding.accumulatedTime;
                stopwatchAccumulatedTime.handler.post(stopwatchAccumulatedTime.tickTask);
            }
            // Stopped or paused: one tick fills both texts with the stored times.
            if (!stopwatchAdapter.stopwatchPrefs.isStopwatchRunning()) {
                ((StopwatchCurrentLapTime) stopwatchViewHolder.binding.currentLapTime).tickTask.run();
                ((StopwatchAccumulatedTime) stopwatchViewHolder.binding.accumulatedTime).tickTask.run();
            }
            // With 5 items the header shows "05" while the lap rows show "04" down to "01",
            // because the count includes the header's own item.
            MaterialTextView materialTextView = (MaterialTextView) stopwatchViewHolder.binding.countText;
            Locale locale = Locale.getDefault();
            // The count is getItemCount() padded to two digits: 7 shows "07", while 123 stays "123"
            // because %02d only pads.
            int itemCount = stopwatchAdapter.getItemCount();
            String count = String.format(locale, "%02d", Arrays.copyOf(new Object[]{itemCount}, 1));
            materialTextView.setText(count);
        } else {
            LapViewHolder lapViewHolder = (LapViewHolder) holder;
            StopwatchAdapter stopwatchAdapter = lapViewHolder.adapter;
            // Only positions 1 and above reach here, so the cast applies to lap items, never the
            // header's item.
            StopwatchLap lap = (StopwatchLap) stopwatchAdapter.getItem(position);
            LapBinding lapBinding = lapViewHolder.binding;
            MaterialTextView materialTextView = (MaterialTextView) lapBinding.accumulated;
            // Accumulated time goes in one text and the lap's own time in the other, both through
            // formatDuration.
            materialTextView.setText(AppHelper.formatDuration(lap.accumulated));
            String formatDuration = AppHelper.formatDuration(lap.currentLap);
            ((MaterialTextView) lapBinding.currentLap).setText(formatDuration);
            Locale locale = Locale.getDefault();
            // Laps are numbered backwards from getItemCount(). With a count of 5, index 1 shows "04"
            // and index 4 shows "01".
            int lapNumber = stopwatchAdapter.getItemCount() - position;
            String formatted = String.format(locale, "%02d", Arrays.copyOf(new Object[]{Integer.valueOf(lapNumber)}, 1));
            ((MaterialTextView) lapBinding.lapNumber).setText(formatted);
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // missingId is reassigned before every lookup in both branches, so this starting value is
        // never reported.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        int missingId = 2131362365;
        if (viewType == 0) {
            // Inflated without attaching, because RecyclerView adds the view itself.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131558487, viewGroup, false);
            // Each id is stored in missingId before its lookup, so the exception names the first
            // absent view; if the first three are found and the fourth is not, the fourth id is
            // reported.
            missingId = 2131361841;
            StopwatchAccumulatedTime stopwatchAccumulatedTime = ViewBindings.findChildViewById(view, 2131361841);
            if (stopwatchAccumulatedTime != null) {
                missingId = 2131361906;
                View barrier = ViewBindings.findChildViewById(view, 2131361906);
                if (barrier != null) {
                    missingId = 2131362115;
                    MaterialTextView countText = ViewBindings.findChildViewById(view, 2131362115);
                    if (countText != null) {
                        missingId = 2131362116;
                        StopwatchCurrentLapTime stopwatchCurrentLapTime = ViewBindings.findChildViewById(view, 2131362116);
                        if (stopwatchCurrentLapTime != null) {
                            missingId = 2131362365;
                            Flow flow = ViewBindings.findChildViewById(view, 2131362365);
                            if (flow != null) {
                                // The flow view must exist but is not passed to the binding.
                                HeaderBinding binding = new HeaderBinding((ConstraintLayout) view, stopwatchAccumulatedTime, barrier, countText, stopwatchCurrentLapTime, 12);
                                return new StopwatchViewHolder(this, binding);
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        // Any type other than 0 gets a lap row, whose layout is checked for the same five ids in
        // the same order.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131558491, viewGroup, false);
        missingId = 2131361841;
        MaterialTextView accumulated = ViewBindings.findChildViewById(view, 2131361841);
        if (accumulated != null) {
            missingId = 2131361906;
            View barrier = ViewBindings.findChildViewById(view, 2131361906);
            if (barrier != null) {
                missingId = 2131362115;
                MaterialTextView lapNumber = ViewBindings.findChildViewById(view, 2131362115);
                if (lapNumber != null) {
                    missingId = 2131362116;
                    MaterialTextView currentLap = ViewBindings.findChildViewById(view, 2131362116);
                    if (currentLap != null) {
                        missingId = 2131362365;
                        Flow flow = ViewBindings.findChildViewById(view, 2131362365);
                        if (flow != null) {
                            // The two time views are plain text views here, unlike the header's
                            // ticking views.
                            LapBinding binding = new LapBinding((ConstraintLayout) view, accumulated, barrier, lapNumber, currentLap, 13);
                            return new LapViewHolder(this, binding);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onViewRecycled(ViewHolder holder) {
        // Fails fast on a null holder.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        // Only the header has tick tasks; removing them here means a recycled header no longer
        // ticks.
        if (holder.getItemViewType() == 0) {
            HeaderBinding binding = ((StopwatchViewHolder) holder).binding;
            StopwatchCurrentLapTime stopwatchCurrentLapTime = (StopwatchCurrentLapTime) binding.currentLapTime;
            stopwatchCurrentLapTime.handler.removeCallbacks(stopwatchCurrentLapTime.tickTask);
            StopwatchAccumulatedTime stopwatchAccumulatedTime = (StopwatchAccumulatedTime) binding.accumulatedTime;
            stopwatchAccumulatedTime.handler.removeCallbacks(stopwatchAccumulatedTime.tickTask);
        }
    }

    /**
     * Only the first attached child is examined, and only when getItemCount() is nonzero. If the
     * header has scrolled out, that child is a lap row and nothing is removed.
     */
    public final void stopVisibleTicker(RecyclerView recyclerView) {
        // An empty adapter has no header to stop.
        if (this.getItemCount() == 0) {
            return;
        }
        // getChildAt(0) is the first attached child view, not necessarily adapter position 0.
        View view = recyclerView.getChildAt(0);
        // Null when the list has no attached children.
        if (view == null) {
            return;
        }
        ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
        // Both the type check and the instanceof test guard the cast.
        if (viewHolder.getItemViewType() == 0 && viewHolder instanceof StopwatchViewHolder) {
            HeaderBinding binding = ((StopwatchViewHolder) viewHolder).binding;
            StopwatchCurrentLapTime stopwatchCurrentLapTime = (StopwatchCurrentLapTime) binding.currentLapTime;
            stopwatchCurrentLapTime.handler.removeCallbacks(stopwatchCurrentLapTime.tickTask);
            StopwatchAccumulatedTime stopwatchAccumulatedTime = (StopwatchAccumulatedTime) binding.accumulatedTime;
            stopwatchAccumulatedTime.handler.removeCallbacks(stopwatchAccumulatedTime.tickTask);
        }
    }
}
