package app.alarm;

import app.activity.tasks.ResultCallback;
import app.dispatch.DispatcherProvider;
import binding.BindingAdapters;
import coroutines.Continuation;
import functions.Function2;
import lambdas.SuspendLambdaBase;
import lang.Unit;
import selection.RingtoneItem;

/**
 * Passes a ringtone to its repository callback inside a coroutine.
 */
public final class SaveRingtoneJob extends SuspendLambdaBase implements Function2 {
    /**
     * The ringtone is held by reference, so changes made to it before the job runs reach the
     * callback.
     */
    public final ResultCallback ringtoneRepository;
    public final RingtoneItem ringtone;

    public SaveRingtoneJob(ResultCallback ringtoneRepository, RingtoneItem ringtone, Continuation completion) {
        this.ringtoneRepository = ringtoneRepository;
        this.ringtone = ringtone;
        super(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        DispatcherProvider dispatcherProvider = (DispatcherProvider) scope;
        SaveRingtoneJob job = (SaveRingtoneJob) create((Continuation) completion, dispatcherProvider);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new SaveRingtoneJob(ringtoneRepository, ringtone, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        BindingAdapters.throwOnFailure(result);
        ringtoneRepository.invoke(ringtone);
        return Unit.INSTANCE;
    }
}
