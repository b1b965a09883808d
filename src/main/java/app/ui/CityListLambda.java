package app.ui;

public final class CityListLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int typed;
    public final CityListFragment this$0;

    public CityListLambda(CityListFragment fragment, int type) {
        super(0);
        this.typed = type;
        this.this$0 = fragment;
    }

    /**
     * 0 calls e(), 1 calls d() and any other value calls j() on a fresh H() result.
     */
    @Override
    public final Object invoke() {
        switch (typed){
            case 0:
                return this.this$0.requireActivity().getViewModelStore();
            case 1:
                return this.this$0.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return this.this$0.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
