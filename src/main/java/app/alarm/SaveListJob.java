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
public final class SaveListJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The list is held by reference, so changes made to it before the job runs are seen by the
     * callback.
     */
    public final CallbackDispatcher repository;
    public final ArrayList cities;

    public SaveListJob(CallbackDispatcher repository, ArrayList cities, Continuation completion) {
        super(2, completion);
        this.repository = repository;
        this.cities = cities;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope dispatcherProvider = (CoroutineScope) scope;
        SaveListJob job = (SaveListJob) create(dispatcherProvider, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SaveListJob(repository, cities, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        repository.invoke(cities);
        return Unit.INSTANCE;
    }
}
