/*
 * Coroutine body that hands one alarm to a CallbackDispatcher and completes with Unit. invoke
 * makes a fresh instance through create, with the same callback and alarm and the given
 * continuation, then calls that instance's invokeSuspend directly. The callback therefore fires on
 * the thread that called invoke, before invoke returns.
 */
package app.alarm;

import alarm.AlarmEntity;
import app.activity.tasks.CallbackDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

/**
 * Passes a single alarm to a {@link CallbackDispatcher} inside a coroutine.
 */
public final class DeliverAlarmJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The alarm is held by reference, so changes made to it before the job runs reach the
     * callback.
     */
    public final CallbackDispatcher callback;
    public final AlarmEntity alarm;

    public DeliverAlarmJob(CallbackDispatcher callback, AlarmEntity alarm, Continuation completion) {
        // Arity 2: the lambda takes a scope and a continuation.
        super(2, completion);
        this.callback = callback;
        this.alarm = alarm;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope dispatcherProvider = (CoroutineScope) scope;
        DeliverAlarmJob job = (DeliverAlarmJob) create(dispatcherProvider, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DeliverAlarmJob(callback, alarm, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here, so the callback is never reached in that case.
        ResultKt.throwOnFailure(result);
        callback.invoke(alarm);
        return Unit.INSTANCE;
    }
}
