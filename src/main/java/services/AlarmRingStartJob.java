/*
 * Runs as a coroutine body that fetches the alarm with this alarmId from the service's repository,
 * then either stops the service or starts AlarmRingTask in a new main-thread scope. invokeSuspend
 * is a resumable state machine: label 0 starts the lookup, and label 1 takes its result after a
 * resume. invoke builds a fresh copy through create, so each start runs from label 0 with its own
 * state.
 */
package services;

import alarm.AlarmEntity;

import app.alarm.AlarmRingTask;

import com.callanix.alarm.timer.service.AlarmService;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Loads the alarm of alarmId and starts its ringing (AlarmRingTask, on the main thread); with no
 * such alarm the service stops.
 */
public final class AlarmRingStartJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AlarmService service;
    public final Integer alarmId;
    /**
     * Resume point of invokeSuspend; it is set to 1 before the lookup, so a resume after
     * suspending lands in case 1.
     */
    public int label;

    public AlarmRingStartJob(AlarmService service, Integer alarmId, Continuation continuation) {
        super(2, continuation);
        this.service = service;
        this.alarmId = alarmId;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AlarmRingStartJob(this.service, this.alarmId, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument (the scope) is not used; the copy starts with Unit as its result.
        return ((AlarmRingStartJob) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                // Passing this as the continuation lets the repository resume this object with the
                // alarm; alarmId must be non-null, since it is unboxed here.
                result = this.service.alarmRepository.getAlarmById(this.alarmId.intValue(), this);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // A failed lookup is rethrown here and ends the coroutine before any service state
                // changes.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        AlarmEntity alarm = (AlarmEntity) result;
        if (alarm == null) {
            this.service.stopRequested = false;
            this.service.stopSelf();
            return Unit.INSTANCE;
        }
        // The ringing needs the main looper (its auto-dismiss CountDownTimer).
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AlarmRingTask(this.service, alarm, this.alarmId, null));
        // Returns at once; the ringing runs in its own scope and is neither awaited nor cancelled
        // with this job.
        return Unit.INSTANCE;
    }
}
