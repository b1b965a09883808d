package app.timer;

import binding.BindingAdapters;

import android.content.Context;

import com.callanix.alarm.timer.receiver.timer.TimerActionReceiver;

import functions.Function2;

import app.dispatch.DispatcherProvider;

import lang.Unit;

import continuation.Continuation;

import coroutines.SuspendLambdaBase;

/**
 * Suspend block that calls handleStopAll and then handleTimerAction for requestCode. Each create()
 * yields a fresh instance holding the same context, receiver and request code.
 */
public final class TimerRescheduleLambda extends SuspendLambdaBase implements Function2 {
    public final TimerActionReceiver receiver;
    public final Context context;
    public final int requestCode;

    public TimerRescheduleLambda(int i, Continuation continuation, Context context, TimerActionReceiver timerActionReceiver) {
        super(2, continuation);
        this.receiver = timerActionReceiver;
        this.context = context;
        this.requestCode = i;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The dispatcher comes first and the continuation second. This builds a fresh copy and
        // runs it at once, resuming with Unit.
        return ((TimerRescheduleLambda) create((Continuation) obj2, (DispatcherProvider) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        Context context = this.context;
        return new TimerRescheduleLambda(this.requestCode, continuation, context, this.receiver);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume value before any timer call is made.
        BindingAdapters.throwOnFailure(obj);
        TimerActionReceiver timerActionReceiver = this.receiver;
        // handleStopAll always runs before handleTimerAction. Keep this order if the steps change.
        TimerActionReceiver.handleStopAll(timerActionReceiver);
        Context context = this.context;
        TimerActionReceiver.handleTimerAction(this.requestCode, context, timerActionReceiver);
        return Unit.INSTANCE;
    }
}
