/*
 * Declares the resume operations that a suspended waiter offers. tryResume and completeResume work
 * as a pair: the token returned by the first is handed to the second to finish the resume.
 */
package app.dispatch;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.internal.Symbol;

/**
 * A suspended caller that can be resumed once (resumeWith, resume; tryResume tries a resume and
 * returns its token, or null when it was cancelled) and completed with a token (completeResume).
 */
public interface CancellableContinuation {
    CoroutineContext getContext();

    void resumeWith(Object value);

    void completeResume(Object token);

    void resume(Object value, Function1 onCancellation);

    Symbol tryResume(Object value, Function1 onCancellation);
}
