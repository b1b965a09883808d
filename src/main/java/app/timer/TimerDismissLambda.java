/*
 * Runs as a Kotlin coroutine state machine. invoke casts its arguments to a scope and a
 * continuation, builds a fresh copy through create, and drives it with invokeSuspend. The label
 * field records whether the database step has already started, so a resumed call goes straight to
 * the receiver's follow-up handlers.
 */
package app.timer;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import android.content.Context;

import com.callanix.alarm.timer.receiver.timer.TimerActionReceiver;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Suspend block for ACTION_STOP_ALL_FINISHED: stopFinishedTimers, then handleStopAll and
 * handleTimerAction for timerId. create() copies context, receiver and timer id into a new instance.
 */
public final class TimerDismissLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TimerActionReceiver receiver;
    public final Context context;
    public final int timerId;
    /**
     * State-machine position: 0 before the database step and 1 once it has been started. Any other
     * value is rejected in invokeSuspend.
     */
    public int label;

    public TimerDismissLambda(int timerId, Continuation continuation, Context context, TimerActionReceiver timerActionReceiver) {
        super(2, continuation);
        this.receiver = timerActionReceiver;
        this.context = context;
        this.timerId = timerId;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is dropped; only the continuation is carried into the new instance.
        return ((TimerDismissLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Context context = this.context;
        // Each coroutine run gets its own instance, so its label starts at 0 regardless of earlier
        // runs.
        return new TimerDismissLambda(this.timerId, continuation, context, this.receiver);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // The action's own database step comes first.
                this.label = 1;
                // If stopFinishedTimers suspends, the sentinel is returned to the caller.
                // invokeSuspend is later called again with label 1 and the step's result;
                // otherwise control falls through at once.
                if (TimerActionsKt.stopFinishedTimers(this.receiver, this.timerId, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // On resume, any exception the suspended step ended with is rethrown here, so the
                // handlers below run only after the step succeeds.
                ResultKt.throwOnFailure(obj);
                break;
            default:
                // Reached only when invokeSuspend runs with a label other than 0 or 1.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        TimerActionReceiver timerActionReceiver = this.receiver;
        // Stop-all handling runs before the per-timer action for this timerId.
        TimerActionReceiver.handleStopAll(timerActionReceiver);
        Context context = this.context;
        TimerActionReceiver.handleTimerAction(this.timerId, context, timerActionReceiver);
        return Unit.INSTANCE;
    }
}
