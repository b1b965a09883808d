/*
 * Hands TimersFragment's ViewModelLazy the activity's ViewModelStore (index 0), its creation
 * extras (1) or its default factory (any other value), so the timer view model is shared at
 * activity scope. requireActivity() throws while the fragment is detached.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class TimersViewModelSupplier extends Lambda implements Function0 {
    public final int index;
    public final TimersFragment fragment;

    public TimersViewModelSupplier(TimersFragment fragment, int index) {
        super(0);
        this.index = index;
        this.fragment = fragment;
    }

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
