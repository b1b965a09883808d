package app.dispatch;

public class FailureHandlerDispatcher extends BaseCoroutine {
    public final int kind;

    public FailureHandlerDispatcher(contexts.ExecutionContext defaultElementKey, boolean supervisor, int kind) {
        super(defaultElementKey, supervisor);
        this.kind = kind;
    }

    @Override
    public boolean handleException(Throwable e) {
        // Kind 1 reports the failure to the context's handler and counts it as handled. Every
        // other kind defers to the base class.
        switch (this.kind) {
            case 1:
                CoroutineHelpers.handleCoroutineException(context, e);
                return true;
            default:
                return super.handleException(e);
        }
    }
}
