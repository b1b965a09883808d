package app.dispatch;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.internal.Symbol;

/**
 * A suspended caller that can be resumed once (o, l; m tries a resume and returns its token, or
 * null when it was cancelled) and completed with a token (e).
 */
public interface CancellableContinuation {
    CoroutineContext getContext();

    void o(Object value);

    void e(Object token);

    void l(Object value, Function1 onCancellation);

    Symbol m(Object value, Function1 onCancellation);
}
