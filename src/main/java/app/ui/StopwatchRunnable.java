package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import app.alarm.StopwatchListLoader;
import app.alarm.StopwatchViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

import stopwatch.StopwatchTimeController;

public final class StopwatchRunnable implements Runnable {
    public final int typed;
    public final StopwatchFragment fragment;
    public StopwatchRunnable(StopwatchFragment fragment,int type) {
        this.typed = type;
        this.fragment = fragment;

    }

    @Override
    public final void run() {
        // Type 0 refreshes buttons, time and ticking from the stored state; any other value acts
        // on the laps list.
        switch (typed){
            case 0:
                StopwatchFragment localf = this.fragment;
                Intrinsics.checkNotNullParameter(localf, "this$0");



            View subBinder = localf.getBinding().lapButton;
            // 0 and 8 are View.VISIBLE and View.GONE, so Lap shows only while running.
            int ifConva = localf.getSharedPrefUtils().isStopwatchRunning() ? 0 : 8;
            subBinder.setVisibility(ifConva);


            // Reset stays visible while paused with time recorded, and hides only when stopped at
            // zero.
            int selSatSuf = (localf.getSharedPrefUtils().isStopwatchRunning() || localf.getSharedPrefUtils().getElapsedTime() != 0L) ? 0 : 8;
            localf.getBinding().resetButton.setVisibility(selSatSuf);


            TextView subExt = localf.getBinding().startButton;

            String btnDes = localf.requireContext().getResources().getString(localf.getSharedPrefUtils().isStopwatchRunning() ? 2131952219 : 2131952267);
            subExt.setText(btnDes);


            StopwatchTimeController smooth = localf.stopwatchTimeController;


            if (smooth != null) {
                smooth.update(localf.getSharedPrefUtils().getStartTime());

            } else {
                // Throws if stopwatchTimeController was never set.
                Intrinsics.throwUninitializedPropertyAccessException("stopwatchTimeController");
                throw null;
            }


            StopwatchViewModel infoSubExt = (StopwatchViewModel) localf.viewModel.getValue();
            StopwatchListCallback lapsCallback = new StopwatchListCallback(localf, 1);
            StopwatchViewModel stopwatchViewModel = infoSubExt;
            // Every run launches another CollectLapsBlock, and callback type 1 touches only the
            // progress bar.
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(stopwatchViewModel), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new StopwatchListLoader(stopwatchViewModel, lapsCallback));


            // Removing the callback on pause or reset stops ticking; posting restarts it only
            // while running.
            if (localf.getSharedPrefUtils().isStopwatchRunning()) {
                localf.handler.post(localf.tickRunnable);
            } else {
                localf.handler.removeCallbacks(localf.tickRunnable);
            }

            break;
            default:

                StopwatchFragment fra = this.fragment;
                Intrinsics.checkNotNullParameter(fra, "this$0");

                RecyclerView toffColor = fra.getBinding().lapsRecyclerView;
                // x0 runs with 0 only while O is false and F is non-null.
                if (!toffColor.isLayoutSuppressed()) {
                    RecyclerView.LayoutManager scrollX = toffColor.getLayoutManager();
                    if (scrollX != null) {
                        scrollX.smoothScrollToPosition(toffColor, null, 0);
                    }
                }
        }
    }
}
