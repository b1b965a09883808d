package app.ui2;

import d5.a_2;

import e5.i;

public final class TimersViewModelSupplier extends i implements a_2 {
    public final int index;
    public final TimersFragment fragment;

    public TimersViewModelSupplier(TimersFragment fragment, int index) {
        super(0);
        this.index = index;
        this.fragment = fragment;
    }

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
