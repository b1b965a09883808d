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
 * Passes a ringtone to its repository callback inside a coroutine.
 */
public final class SaveRingtoneJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The ringtone is held by reference, so changes made to it before the job runs reach the
     * callback.
     */
    public final Function1 ringtoneRepository;
    public final RingtoneEntity ringtone;

    public SaveRingtoneJob(Function1 ringtoneRepository, RingtoneEntity ringtone, Continuation completion) {
        super(2, completion);
        this.ringtoneRepository = ringtoneRepository;
        this.ringtone = ringtone;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope dispatcherProvider = (CoroutineScope) scope;
        SaveRingtoneJob job = (SaveRingtoneJob) create(dispatcherProvider, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SaveRingtoneJob(ringtoneRepository, ringtone, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ringtoneRepository.invoke(ringtone);
        return Unit.INSTANCE;
    }
}
