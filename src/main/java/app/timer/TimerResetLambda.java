/*
 * Runs as a Kotlin coroutine state machine. invoke casts its arguments to a scope and a
 * continuation, creates a new copy and runs invokeSuspend on it. The label field marks whether
 * resetTimer has been started, so that a resumption skips to the two receiver handlers that follow
 * it.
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
 * Suspend block for ACTION_RESET_TIMER: resetTimer, then handleStopAll and handleTimerAction for
 * timerId. Each create() call makes a fresh instance carrying the same context and receiver.
 */
public final class TimerResetLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TimerActionReceiver receiver;
    public final Context context;
    public final int timerId;
    /**
     * 0 means the reset step has not begun, and 1 means it was started and the call may be a
     * resumption. Other values end in IllegalStateException.
     */
    public int label;

    public TimerResetLambda(int timerId, Continuation continuation, Context context, TimerActionReceiver timerActionReceiver) {
        super(2, continuation);
        this.receiver = timerActionReceiver;
        this.context = context;
        this.timerId = timerId;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only the continuation is kept from the arguments; the scope is discarded.
        return ((TimerResetLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Context context = this.context;
        // A fresh instance per run keeps label at 0 for each new coroutine.
        return new TimerResetLambda(this.timerId, continuation, context, this.receiver);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // The action's own database step comes first.
                this.label = 1;
                // A suspended resetTimer makes this return the sentinel. The coroutine later
                // re-enters with label 1; an immediate result continues below without leaving.
                if (TimerActionsKt.resetTimer(this.receiver, this.timerId, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // A failed reset rethrows here on resumption, which keeps the handlers below from
                // running after an error.
                ResultKt.throwOnFailure(obj);
                break;
            default:
                // Only a label outside 0 and 1 lands here.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        TimerActionReceiver timerActionReceiver = this.receiver;
        // handleStopAll always precedes handleTimerAction for the reset timer.
        TimerActionReceiver.handleStopAll(timerActionReceiver);
        Context context = this.context;
        TimerActionReceiver.handleTimerAction(this.timerId, context, timerActionReceiver);
        return Unit.INSTANCE;
    }
}
