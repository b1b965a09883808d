package app.ui2;

import app.model.Lap;

import com.callanix.alarm.timer.my_view.StopwatchProgressbar;

import java.util.List;

import e5.h_2;

import v0.B_2;

public final class StopwatchListCallback implements d5.l_2 {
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
    public final Object h(Object obj) {

        switch (this.type){
            case 0:
                List dres=(List)obj;

                StopwatchFragment localFarg = this.fragment;
                h_2.e(localFarg, "this$0");
                StopwatchProgressbar subBinding = localFarg.getBinding().progressBar;
                h_2.b(obj);
                // The progress bar gets the T4.k_2.h0 result before the extra Lap is inserted
                // below.
                subBinding.laps = T4.k_2.h0((Iterable) obj);
                subBinding.postInvalidateOnAnimation();
                // An empty list gets no leading Lap. Otherwise Lap(-1, 6, 0L, 0L) goes to index 0,
                // so obj must be mutable.
                if (((List) obj).size() != 0) {
                    ((List) obj).add(0, new Lap(-1, 6, 0L, 0L));
                }
                B_2 holdingAdapter = localFarg.getListAdapter();
                // StopwatchRunnable type 1 goes to c.b together with the list.
                StopwatchRunnable cemRunnable = new StopwatchRunnable(localFarg,1);
                holdingAdapter.c.b(dres,cemRunnable);
                return S4.h_2.a;

            default:

                List locllist = (List) obj;

                StopwatchFragment fagfar = this.fragment;
                h_2.e(fagfar, "this$0");
                h_2.e(locllist, "it");

                StopwatchProgressbar subBinding = fagfar.getBinding().progressBar;
                subBinding.laps = locllist;
                subBinding.postInvalidateOnAnimation();
                return S4.h_2.a;

        }

    }
}
