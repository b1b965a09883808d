/*
 * A coroutine whose handling of an uncaught job failure depends on kind; whether it starts active
 * is chosen by the caller.
 */
package app.dispatch;

public class StandaloneCoroutine extends kotlinx.coroutines.AbstractCoroutine {
    public final int kind;

    public StandaloneCoroutine(kotlin.coroutines.CoroutineContext parentContext, boolean active, int kind) {
        // The second argument, true, makes the coroutine attach itself to the parent job found in
        // parentContext.
        super(parentContext, true, active);
        this.kind = kind;
    }

    @Override
    public boolean handleJobException(Throwable e) {
        // Kind 1 reports the failure to the context's handler and counts it as handled. Every
        // other kind defers to the base class.
        switch (this.kind) {
            case 1:
                kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), e);
                return true;
            default:
                return super.handleJobException(e);
        }
    }
}
