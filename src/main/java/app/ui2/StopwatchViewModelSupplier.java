package app.ui2;

import d5.a_2;

import e5.i;

public final class StopwatchViewModelSupplier extends i implements a_2 {
    public final int index;
    public final StopwatchFragment fragment;

    public StopwatchViewModelSupplier(StopwatchFragment fragment, int index) {
        super(0);
        this.index = index;
        this.fragment = fragment;
    }

    /**
     * The index picks the H() accessor: 0 returns e(), 1 returns d(), and any other value returns
     * j().
     */
    @Override
    public final Object b() {
        switch (index) {
            case 0:
                return fragment.H().e();
            case 1:
                return fragment.H().d();
            default:
                return fragment.H().j();
        }
    }
}
