/*
 * Supplies one of the three things a ViewModel lookup needs, taken from the fragment's host
 * activity: the store, the creation extras or the factory. A view model obtained with these is
 * scoped to the activity and shared by its fragments.
 */
package app.ui;

public final class AlarmListViewModelSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final AlarmListFragment fragment;

    public AlarmListViewModelSupplier(AlarmListFragment fragment, int index) {
        super(0);
        this.index = index;
        this.fragment = fragment;
    }

    /**
     * 0 calls getViewModelStore(), 1 calls getDefaultViewModelCreationExtras() and any other
     * value calls getDefaultViewModelProviderFactory(), each on a fresh requireActivity() result.
     */
    @Override
    public final Object invoke() {
        switch (index){
            case 0:
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so invoke must only run while it is attached.
                return this.fragment.requireActivity().getViewModelStore();
                case 1:
                    return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
                    default:
                        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
