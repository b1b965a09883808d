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
public final class SaveAlarmListJob extends SuspendLambdaBase implements Function2 {
    /**
     * The list is held by reference, so changes made to it before the job runs are seen by the
     * callback.
     */
    public final CallbackDispatcher repository;
    public final ArrayList alarms;

    public SaveAlarmListJob(CallbackDispatcher repository, ArrayList alarms, Continuation completion) {
        this.repository = repository;
        this.alarms = alarms;
        super(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        DispatcherProvider dispatcherProvider = (DispatcherProvider) scope;
        SaveAlarmListJob job = (SaveAlarmListJob) create((Continuation) completion, dispatcherProvider);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new SaveAlarmListJob(repository, alarms, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        BindingAdapters.throwOnFailure(result);
        repository.invoke(alarms);
        return Unit.INSTANCE;
    }
}
