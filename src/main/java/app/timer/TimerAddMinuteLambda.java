/*
 * Holds the captured receiver, context and timer id for a suspend block and runs it as a two-state
 * machine. State 0 calls addOneMinute and may suspend there, and state 1 resumes after it. Both
 * states then fall through to the receiver's follow-up calls. label records which state the next
 * invokeSuspend is in, so a resumed call skips the database step it already started.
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
 * Suspend block for ACTION_ADD_ONE_MIN_TIMER: addOneMinute, then handleStopAll and
 * handleTimerAction for timerId. Each create() yields a fresh instance holding the same values.
 */
public final class TimerAddMinuteLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TimerActionReceiver receiver;
    public final Context context;
    public final int timerId;
    /**
     * 0 before the first run and 1 once addOneMinute has been called; any other value makes
     * invokeSuspend throw.
     */
    public int label;

    public TimerAddMinuteLambda(int timerId, Continuation continuation, Context context, TimerActionReceiver timerActionReceiver) {
        super(2, continuation);
        this.receiver = timerActionReceiver;
        this.context = context;
        this.timerId = timerId;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The dispatcher comes first and the continuation second. This builds a fresh copy and
        // runs it at once, resuming with Unit.
        return ((TimerAddMinuteLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Context context = this.context;
        // Only the continuation differs; label starts at 0 in the copy, so it runs from the
        // beginning.
        return new TimerAddMinuteLambda(this.timerId, continuation, context, this.receiver);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume value before any timer call is made.
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // The action's own database step comes first.
                this.label = 1;
                if (TimerActionsKt.addOneMinute(this.receiver, this.timerId, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // Here obj is addOneMinute's outcome; a failure surfaces now, and the follow-up
                // calls are skipped.
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        TimerActionReceiver timerActionReceiver = this.receiver;
        // handleStopAll always runs before handleTimerAction. Keep this order if the steps change.
        TimerActionReceiver.handleStopAll(timerActionReceiver);
        Context context = this.context;
        TimerActionReceiver.handleTimerAction(this.timerId, context, timerActionReceiver);
        return Unit.INSTANCE;
    }
}
