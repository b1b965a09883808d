package app.alarm;

import alarm.AlarmEntity;
import app.activity.tasks.CallbackDispatcher;
import app.dispatch.DispatcherProvider;
import binding.BindingAdapters;
import coroutines.Continuation;
import functions.Function2;
import lambdas.SuspendLambdaBase;
import lang.Unit;

/**
 * Passes a single alarm to a {@link CallbackDispatcher} inside a coroutine.
 */
public final class SaveAlarmJob extends SuspendLambdaBase implements Function2 {
    /**
     * The alarm is held by reference, so changes made to it before the job runs reach the
     * callback.
     */
    public final CallbackDispatcher repository;
    public final AlarmEntity alarm;

    public SaveAlarmJob(CallbackDispatcher repository, AlarmEntity alarm, Continuation completion) {
        this.repository = repository;
        this.alarm = alarm;
        super(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        DispatcherProvider dispatcherProvider = (DispatcherProvider) scope;
        SaveAlarmJob job = (SaveAlarmJob) create((Continuation) completion, dispatcherProvider);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new SaveAlarmJob(repository, alarm, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        BindingAdapters.throwOnFailure(result);
        repository.invoke(alarm);
        return Unit.INSTANCE;
    }
}
