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
import com.callanix.alarm.timer.service.StopWatchService;

import kotlin.jvm.internal.Intrinsics;

import app.alarm.ui.StopwatchAdapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * 0 toggles start and pause, 1 resets, and any other value records a lap. Each sends an action
 * through StopwatchServiceLauncher instead of changing state here.
 */
public final class StopwatchClickListener implements View.OnClickListener {
    public final int typed;
    public final StopwatchFragment fragment;

    public StopwatchClickListener(StopwatchFragment fragment,int type) {
        this.typed = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        StopwatchFragment localFr = this.fragment;
        switch (typed){
            case 0:

                Intrinsics.checkNotNullParameter(localFr, "this$0");

                // Running means this tap pauses, so k is applied to the laps list. Otherwise it
                // starts, and the first row's timers are restarted below.
                if (localFr.getSharedPrefUtils().isStopwatchRunning()) {
                    localFr.getListAdapter().stopVisibleTicker(localFr.getBinding().lapsRecyclerView);
                } else {
                    StopwatchAdapter adapted = localFr.getListAdapter();
                    RecyclerView toolTip = localFr.getBinding().lapsRecyclerView;

                    // Needs a non-empty adapter, a first child on screen, and that child being a
                    // StopwatchViewHolder whose y is 0.
                    if (adapted.getItemCount() != 0) {
                        View leftSize = toolTip.getChildAt(0);

                        if (leftSize != null) {
                            ViewHolder adapStop = toolTip.getChildViewHolder(leftSize);

                            if (adapStop.getItemViewType() == 0 && (adapStop instanceof app.alarm.ui.StopwatchViewHolder)) {
                                app.alarm.ui.StopwatchViewHolder Hold = (app.alarm.ui.StopwatchViewHolder) adapStop;

                                HeaderBinding subBinding = Hold.binding;

                                // Posts both tick tasks on their own handlers so the top row's lap
                                // and total times resume at once.
                                StopwatchCurrentLapTime hardLapTime = (StopwatchCurrentLapTime) subBinding.currentLapTime;
                                android.os.Handler precision = hardLapTime.handler;
                                Runnable localTime = hardLapTime.tickTask;
                                precision.post(localTime);
                                StopwatchAccumulatedTime stopWatch = (StopwatchAccumulatedTime) subBinding.accumulatedTime;
                                android.os.Handler resumeWatch = stopWatch.handler;

                                Runnable startWatch = stopWatch.tickTask;

                                resumeWatch.post(startWatch);
                            }
                        }
                    }
                }


                // The action comes from the state read before sending: running sends pause,
                // otherwise start.
                String locString =
                        localFr.getSharedPrefUtils().isStopwatchRunning() ? "com.callanix.alarm.timer.ACTION_PAUSE_STOPWATCH" : "com.callanix.alarm.timer.ACTION_START_STOPWATCH";
                int clcStartWatch = StopWatchService.NOTIFICATION_ID;
                Context fraCon = localFr.requireContext();

                StopwatchServiceLauncher.sendAction(fraCon, locString);
                break;
                case 1:
                    Intrinsics.checkNotNullParameter(localFr, "this$0");
                    // The pending tick is removed before reset is sent, so no queued update runs
                    // after this tap. Then k is applied to the laps list.
                    Handler llHnOo = localFr.handler;
                    TickRunnable lim = localFr.tickRunnable;
                    llHnOo.removeCallbacks(lim);
                    StopwatchAdapter resetAdap = localFr.getListAdapter();

                    RecyclerView toolTip = localFr.getBinding().lapsRecyclerView;
                    resetAdap.stopVisibleTicker(toolTip);
                    int locStartWatch = StopWatchService.NOTIFICATION_ID;
                    Context watchCounter = localFr.requireContext();

                    String startWatch = "com.callanix.alarm.timer.ACTION_RESET_STOPWATCH";
                    StopwatchServiceLauncher.sendAction(watchCounter, startWatch);

                    break;

            default:

                StopwatchFragment localFag = this.fragment;
                Intrinsics.checkNotNullParameter(localFag, "this$0");
                // A lap is sent only while running; a tap while paused does nothing.
                if (localFag.getSharedPrefUtils().isStopwatchRunning()){

                            int lapStartWatch = StopWatchService.NOTIFICATION_ID;
                            Context lapContext = localFag.requireContext();

                            String str = "com.callanix.alarm.timer.ACTION_LAP_STOPWATCH";
                            StopwatchServiceLauncher.sendAction(lapContext, str);
                        }
                }
    }
}
