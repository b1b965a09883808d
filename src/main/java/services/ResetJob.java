/*
 * Coroutine body that deletes every lap row through the service's stopwatch DAO. invoke makes a
 * copy through create, and invokeSuspend resumes by label.
 */
package services;

import com.callanix.alarm.timer.service.StopWatchService;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Deletes every stored lap after a stopwatch reset.
 */
public final class ResetJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StopWatchService service;
    /**
     * 0 before deleteAll is called; 1 once the call has suspended and this object is resumed with
     * its outcome.
     */
    public int label;

    public ResetJob(StopWatchService service, Continuation continuation) {
        super(2, continuation);
        this.service = service;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ResetJob(this.service, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ResetJob) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                // The value deleteAll returns is not used; only whether it suspended matters, and
                // a failed delete is rethrown at case 1.
                if (this.service.stopwatchRepository.dao.deleteAll(this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
