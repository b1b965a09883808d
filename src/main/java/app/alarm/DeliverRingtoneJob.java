/*
 * Coroutine body that hands one RingtoneEntity to a plain Function1 and completes with Unit.
 * invoke creates a fresh instance through create, with the same callback and ringtone and the
 * given continuation, then calls its invokeSuspend directly. The callback runs on the invoking
 * thread, and the callback's own return value is dropped.
 */
package app.alarm;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import ringtone.RingtoneEntity;

/**
 * Passes a ringtone to a callback inside a coroutine.
 */
public final class DeliverRingtoneJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The ringtone is held by reference, so changes made to it before the job runs reach the
     * callback.
     */
    public final Function1 callback;
    public final RingtoneEntity ringtone;

    public DeliverRingtoneJob(Function1 callback, RingtoneEntity ringtone, Continuation completion) {
        // Arity 2: the lambda receives a scope and a continuation.
        super(2, completion);
        this.callback = callback;
        this.ringtone = ringtone;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope dispatcherProvider = (CoroutineScope) scope;
        DeliverRingtoneJob job = (DeliverRingtoneJob) create(dispatcherProvider, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DeliverRingtoneJob(callback, ringtone, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure result is rethrown here, and the callback does not run.
        ResultKt.throwOnFailure(result);
        callback.invoke(ringtone);
        return Unit.INSTANCE;
    }
}
