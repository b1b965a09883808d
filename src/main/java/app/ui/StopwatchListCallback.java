/*
 * Receives lap lists for the stopwatch screen. Type 0 feeds both the progress bar and the laps
 * adapter, and puts one placeholder StopwatchLap ahead of a non-empty list. Any other type, which
 * StopwatchRunnable's loader uses, only refreshes the progress bar.
 */
package app.ui;

import app.stopwatch.work.StopwatchLap;

import com.callanix.alarm.timer.my_view.StopwatchProgressbar;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.ListAdapter;

public final class StopwatchListCallback implements kotlin.jvm.functions.Function1 {
    public final int type;
    public final StopwatchFragment fragment;
    public StopwatchListCallback(StopwatchFragment fragment,int type) {
        this.type = type;
        this.fragment = fragment;

    }

    @Override
    public final Object invoke(Object obj) {

        switch (this.type){
            case 0:
                List laps=(List)obj;

                StopwatchFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                StopwatchProgressbar progressBar = fragment.getBinding().progressBar;
                // A null value throws here before anything is updated.
                Intrinsics.checkNotNull(obj);
                // The progress bar gets the CollectionsKt.toList result before the extra Lap is inserted
                // below.
                progressBar.laps = kotlin.collections.CollectionsKt.toList((Iterable) obj);
                progressBar.postInvalidateOnAnimation();
                // An empty list gets no leading Lap. Otherwise StopwatchLap(-1, 0L, 0L) goes to index 0,
                // so obj must be mutable.
                if (((List) obj).size() != 0) {
                    ((List) obj).add(0, new StopwatchLap(-1, 0L, 0L));
                }
                ListAdapter adapter = fragment.getListAdapter();
                // StopwatchRunnable type 1 goes to submitList together with the list.
                StopwatchRunnable scrollToTop = new StopwatchRunnable(fragment,1);
                // laps is the same object as obj, so the adapter sees the placeholder: [a, b]
                // becomes [StopwatchLap(-1, 0, 0), a, b], while the progress bar keeps its copy
                // [a, b].
                adapter.submitList(laps,scrollToTop);
                return kotlin.Unit.INSTANCE;

            default:

                List lapList = (List) obj;

                StopwatchFragment lapsFragment = this.fragment;
                Intrinsics.checkNotNullParameter(lapsFragment, "this$0");
                // A null list throws here; after that, the progress bar holds this list itself,
                // not a copy.
                Intrinsics.checkNotNullParameter(lapList, "it");

                StopwatchProgressbar lapsProgressBar = lapsFragment.getBinding().progressBar;
                lapsProgressBar.laps = lapList;
                // Asks for a redraw on the next animation frame instead of drawing now.
                lapsProgressBar.postInvalidateOnAnimation();
                return kotlin.Unit.INSTANCE;

        }

    }
}
