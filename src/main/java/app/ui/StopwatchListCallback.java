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

    /**
     * Type 0 feeds the progress bar and the lap list; any other value only feeds the progress bar.
     */
    @Override
    public final Object invoke(Object obj) {

        switch (this.type){
            case 0:
                List dres=(List)obj;

                StopwatchFragment localFarg = this.fragment;
                Intrinsics.checkNotNullParameter(localFarg, "this$0");
                StopwatchProgressbar subBinding = localFarg.getBinding().progressBar;
                Intrinsics.checkNotNull(obj);
                // The progress bar gets the CollectionsKt.toList result before the extra Lap is inserted
                // below.
                subBinding.laps = kotlin.collections.CollectionsKt.toList((Iterable) obj);
                subBinding.postInvalidateOnAnimation();
                // An empty list gets no leading Lap. Otherwise Lap(-1, 6, 0L, 0L) goes to index 0,
                // so obj must be mutable.
                if (((List) obj).size() != 0) {
                    ((List) obj).add(0, new StopwatchLap(-1, 0L, 0L));
                }
                ListAdapter holdingAdapter = localFarg.getListAdapter();
                // StopwatchRunnable type 1 goes to submitList together with the list.
                StopwatchRunnable cemRunnable = new StopwatchRunnable(localFarg,1);
                holdingAdapter.submitList(dres,cemRunnable);
                return kotlin.Unit.INSTANCE;

            default:

                List locllist = (List) obj;

                StopwatchFragment fagfar = this.fragment;
                Intrinsics.checkNotNullParameter(fagfar, "this$0");
                Intrinsics.checkNotNullParameter(locllist, "it");

                StopwatchProgressbar subBinding2 = fagfar.getBinding().progressBar;
                subBinding2.laps = locllist;
                subBinding2.postInvalidateOnAnimation();
                return kotlin.Unit.INSTANCE;

        }

    }
}
