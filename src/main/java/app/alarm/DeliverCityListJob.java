/*
 * Coroutine body that passes a raw ArrayList, held as cities, to a CallbackDispatcher and
 * completes with Unit. invoke creates a copy of the job through create, with the same callback and
 * list and the given continuation, and calls its invokeSuspend straight away. The callback
 * therefore runs synchronously on the invoking thread, and Unit is returned.
 */
package app.alarm;

import app.activity.tasks.CallbackDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import java.util.ArrayList;

/**
 * Passes a list to a {@link CallbackDispatcher} inside a coroutine.
 */
public final class DeliverCityListJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The list is held by reference, so changes made to it before the job runs are seen by the
     * callback.
     */
    public final CallbackDispatcher callback;
    public final ArrayList cities;

    public DeliverCityListJob(CallbackDispatcher callback, ArrayList cities, Continuation completion) {
        // Arity 2: a scope and a continuation.
        super(2, completion);
        this.callback = callback;
        this.cities = cities;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope dispatcherProvider = (CoroutineScope) scope;
        DeliverCityListJob job = (DeliverCityListJob) create(dispatcherProvider, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DeliverCityListJob(callback, cities, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure result is rethrown here, and the callback is skipped.
        ResultKt.throwOnFailure(result);
        callback.invoke(cities);
        return Unit.INSTANCE;
    }
}
