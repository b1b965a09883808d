/*
 * Handles taps on the stopwatch's start, reset and lap buttons for a StopwatchFragment. The
 * running state is read from SharedPrefUtils on every tap. The timing itself is left to whatever
 * StopwatchServiceLauncher.sendAction reaches. Here only the visible tickers and the fragment's
 * own tick callback are adjusted, so the screen matches the action just sent.
 */
package app.ui;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import views.HeaderBinding;

import app.launcher.StopwatchServiceLauncher;
import app.tick.TickRunnable;

import com.callanix.alarm.timer.my_view.StopwatchAccumulatedTime;
import com.callanix.alarm.timer.my_view.StopwatchCurrentLapTime;

import kotlin.jvm.internal.Intrinsics;

import app.alarm.ui.StopwatchAdapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * 0 toggles start and pause, 1 resets, and any other value records a lap. Each sends an action
 * through StopwatchServiceLauncher instead of changing state here.
 */
public final class StopwatchClickListener implements View.OnClickListener {
    /**
     * Set by whoever builds the listener; any unknown value falls through to the lap branch.
     */
    public final int type;
    public final StopwatchFragment fragment;

    public StopwatchClickListener(StopwatchFragment fragment,int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        StopwatchFragment fragment = this.fragment;
        switch (type){
            case 0:

                // Throws if the listener holds a null fragment.
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // Running means this tap pauses, so stopVisibleTicker is applied to the laps list. Otherwise it
                // starts, and the first row's timers are restarted below.
                if (fragment.getSharedPrefUtils().isStopwatchRunning()) {
                    fragment.getListAdapter().stopVisibleTicker(fragment.getBinding().lapsRecyclerView);
                } else {
                    StopwatchAdapter adapter = fragment.getListAdapter();
                    // Read from the binding on each tap, so it is the list currently shown.
                    RecyclerView lapsList = fragment.getBinding().lapsRecyclerView;

                    // Needs a non-empty adapter, a first child on screen, and that child being a
                    // StopwatchViewHolder whose view type is 0.
                    if (adapter.getItemCount() != 0) {
                        // getChildAt(0) is the first laid-out child, which need not be adapter
                        // position 0 after scrolling; that is why the checks below are needed.
                        View firstChild = lapsList.getChildAt(0);

                        if (firstChild != null) {
                            ViewHolder holder = lapsList.getChildViewHolder(firstChild);

                            // Any other row is left alone, and nothing is posted.
                            if (holder.getItemViewType() == 0 && (holder instanceof app.alarm.ui.StopwatchViewHolder)) {
                                app.alarm.ui.StopwatchViewHolder headerHolder = (app.alarm.ui.StopwatchViewHolder) holder;

                                HeaderBinding binding = headerHolder.binding;

                                StopwatchCurrentLapTime currentLapTime = (StopwatchCurrentLapTime) binding.currentLapTime;
                                android.os.Handler lapHandler = currentLapTime.handler;
                                Runnable lapTick = currentLapTime.tickTask;
                                // Posting runs each tick task on its handler's looper after this
                                // click returns, not inline.
                                lapHandler.post(lapTick);
                                StopwatchAccumulatedTime accumulatedTime = (StopwatchAccumulatedTime) binding.accumulatedTime;
                                android.os.Handler accumulatedHandler = accumulatedTime.handler;

                                Runnable accumulatedTick = accumulatedTime.tickTask;

                                accumulatedHandler.post(accumulatedTick);
                            }
                        }
                    }
                }


                // Nothing above changes the running flag, so this matches the branch taken:
                // running sends pause, and stopped sends start.
                String action =
                        fragment.getSharedPrefUtils().isStopwatchRunning() ? "com.callanix.alarm.timer.ACTION_PAUSE_STOPWATCH" : "com.callanix.alarm.timer.ACTION_START_STOPWATCH";
                // requireContext throws IllegalStateException if the fragment is detached.
                Context context = fragment.requireContext();

                StopwatchServiceLauncher.sendAction(context, action);
                break;
                case 1:
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // The pending tick is removed before reset is sent, so no queued update runs
                    // after this tap. Then stopVisibleTicker is applied to the laps list.
                    Handler handler = fragment.handler;
                    // The same TickRunnable that StopwatchRunnable posts while the stopwatch runs.
                    TickRunnable tickRunnable = fragment.tickRunnable;
                    handler.removeCallbacks(tickRunnable);
                    StopwatchAdapter resetAdapter = fragment.getListAdapter();

                    RecyclerView lapsList = fragment.getBinding().lapsRecyclerView;
                    // Stops the tickers on the laps list the same way a pause does.
                    resetAdapter.stopVisibleTicker(lapsList);
                    Context resetContext = fragment.requireContext();

                    String resetAction = "com.callanix.alarm.timer.ACTION_RESET_STOPWATCH";
                    // Reset is sent whether or not the stopwatch is running.
                    StopwatchServiceLauncher.sendAction(resetContext, resetAction);

                    break;

            default:

                StopwatchFragment lapFragment = this.fragment;
                Intrinsics.checkNotNullParameter(lapFragment, "this$0");
                // A tap while stopped does nothing: no lap action and no change to the screen.
                if (lapFragment.getSharedPrefUtils().isStopwatchRunning()){

                            Context lapContext = lapFragment.requireContext();

                            String lapAction = "com.callanix.alarm.timer.ACTION_LAP_STOPWATCH";
                            StopwatchServiceLauncher.sendAction(lapContext, lapAction);
                        }
                }
    }
}
