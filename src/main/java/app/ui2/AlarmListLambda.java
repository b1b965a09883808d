package app.ui2;

public final class AlarmListLambda extends e5.i implements d5.a_2 {
    public final int typed;
    public final AlarmListFragment this$0;

    public AlarmListLambda(AlarmListFragment fragment, int type) {
        super(0);
        this.typed = type;
        this.this$0 = fragment;
    }

    /**
     * 0 calls e(), 1 calls d() and any other value calls j(), each on a fresh H() result.
     */
    @Override
    public final Object b() {
        switch (typed){
            case 0:
                return this.this$0.H().e();
                case 1:
                    return this.this$0.H().d();
                    default:
                        return this.this$0.H().j();
        }
    }
}
