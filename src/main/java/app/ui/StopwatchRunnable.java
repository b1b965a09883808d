/*
 * Runnable with two jobs for the stopwatch screen. Type 0 refreshes the controls from
 * SharedPrefUtils and updates the time display. It also launches a lap reload on the IO dispatcher
 * in the view model scope, and starts or stops the fragment's tick. Any other type scrolls the
 * laps list to the top; it is the commit callback that StopwatchListCallback type 0 passes to
 * submitList.
 */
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
    public final int type;
    public final StopwatchFragment fragment;
    public StopwatchRunnable(StopwatchFragment fragment,int type) {
        this.type = type;
        this.fragment = fragment;

    }

    @Override
    public final void run() {
        switch (type){
            case 0:
                StopwatchFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");



            View lapButton = fragment.getBinding().lapButton;
            // Lap shows only while running.
            int lapVisibility = fragment.getSharedPrefUtils().isStopwatchRunning() ? View.VISIBLE : View.GONE;
            lapButton.setVisibility(lapVisibility);


            // Reset shows when running or when time has built up: stopped with elapsed 0 hides it,
            // and stopped with elapsed 1500 shows it.
            int resetVisibility = (fragment.getSharedPrefUtils().isStopwatchRunning() || fragment.getSharedPrefUtils().getElapsedTime() != 0L) ? View.VISIBLE : View.GONE;
            fragment.getBinding().resetButton.setVisibility(resetVisibility);


            TextView startButton = fragment.getBinding().startButton;

            // One of two string resources, picked by the running flag.
            String startLabel = fragment.requireContext().getResources().getString(fragment.getSharedPrefUtils().isStopwatchRunning() ? 2131952219 : 2131952267);
            startButton.setText(startLabel);


            StopwatchTimeController timeController = fragment.stopwatchTimeController;


            // stopwatchTimeController must be set on the fragment before this runs, or the call
            // throws.
            if (timeController != null) {
                timeController.update(fragment.getSharedPrefUtils().getStartTime());

            } else {
                Intrinsics.throwUninitializedPropertyAccessException("stopwatchTimeController");
                throw null;
            }


            // Reading viewModel creates or fetches the view model on first use.
            StopwatchViewModel stopwatchViewModel = (StopwatchViewModel) fragment.viewModel.getValue();
            StopwatchListCallback lapsCallback = new StopwatchListCallback(fragment, 1);
            // Every run launches another StopwatchListLoader, and callback type 1 touches only the
            // progress bar.
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(stopwatchViewModel), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new StopwatchListLoader(stopwatchViewModel, lapsCallback));


            if (fragment.getSharedPrefUtils().isStopwatchRunning()) {
                // Running posts tickRunnable to the fragment's handler; stopped removes any
                // pending copy.
                fragment.handler.post(fragment.tickRunnable);
            } else {
                fragment.handler.removeCallbacks(fragment.tickRunnable);
            }

            break;
            default:

                StopwatchFragment lapsFragment = this.fragment;
                Intrinsics.checkNotNullParameter(lapsFragment, "this$0");

                // Runs after the adapter commits a new list, so position 0 is the placeholder lap
                // row when that list is non-empty.
                RecyclerView lapsList = lapsFragment.getBinding().lapsRecyclerView;
                // smoothScrollToPosition runs with 0 only while layout is not suppressed and a layout
                // manager is set.
                if (!lapsList.isLayoutSuppressed()) {
                    RecyclerView.LayoutManager layoutManager = lapsList.getLayoutManager();
                    if (layoutManager != null) {
                        layoutManager.smoothScrollToPosition(lapsList, null, 0);
                    }
                }
        }
    }
}
