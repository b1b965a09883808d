package app.alarm;

import app.activity.tasks.CallbackDispatcher;
import app.dispatch.DispatcherProvider;
import binding.BindingAdapters;
import coroutines.Continuation;
import functions.Function2;
import lambdas.SuspendLambdaBase;
import lang.Unit;

import java.util.ArrayList;

/**
 * Passes a list to a {@link CallbackDispatcher} inside a coroutine.
 */
public final class SaveListJob extends SuspendLambdaBase implements Function2 {
    /**
     * The list is held by reference, so changes made to it before the job runs are seen by the
     * callback.
     */
    public final CallbackDispatcher repository;
    public final ArrayList cities;

    public SaveListJob(CallbackDispatcher repository, ArrayList cities, Continuation completion) {
        this.repository = repository;
        this.cities = cities;
        super(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        DispatcherProvider dispatcherProvider = (DispatcherProvider) scope;
        SaveListJob job = (SaveListJob) create((Continuation) completion, dispatcherProvider);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new SaveListJob(repository, cities, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        BindingAdapters.throwOnFailure(result);
        repository.invoke(cities);
        return Unit.INSTANCE;
    }
}
