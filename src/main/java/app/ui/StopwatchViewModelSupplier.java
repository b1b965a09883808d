/*
 * Supplies one of three view-model inputs from the hosting activity, picked by an index fixed at
 * construction, so StopwatchFragment's view model is scoped to the activity rather than the
 * fragment. Each invoke() calls requireActivity(), so it only works while the fragment is
 * attached.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class StopwatchViewModelSupplier extends Lambda implements Function0 {
    /**
     * Only 0 and 1 are matched; every other value, including the 2 that StopwatchFragment passes,
     * yields the default factory.
     */
    public final int index;
    public final StopwatchFragment fragment;

    public StopwatchViewModelSupplier(StopwatchFragment fragment, int index) {
        super(0);
        this.index = index;
        this.fragment = fragment;
    }

    /**
     * The index picks the accessor called on requireActivity(): 0 returns getViewModelStore(), 1
     * returns getDefaultViewModelCreationExtras(), and any other value returns
     * getDefaultViewModelProviderFactory().
     */
    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return fragment.requireActivity().getViewModelStore();
            case 1:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
