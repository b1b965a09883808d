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
 * Suspend block running handleStopAll and then handleTimerAction for requestCode. Each create()
 * call makes a fresh instance carrying the same context and receiver.
 */
public final class TimerResetLambda extends SuspendLambdaBase implements Function2 {
    public final TimerActionReceiver receiver;
    public final Context context;
    public final int requestCode;

    public TimerResetLambda(int i, Continuation continuation, Context context, TimerActionReceiver timerActionReceiver) {
        super(2, continuation);
        this.receiver = timerActionReceiver;
        this.context = context;
        this.requestCode = i;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The dispatcher comes first and the continuation second. A fresh copy is started at once
        // and resumed with Unit.
        return ((TimerResetLambda) create((Continuation) obj2, (DispatcherProvider) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        Context context = this.context;
        return new TimerResetLambda(this.requestCode, continuation, context, this.receiver);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Any failure in the resume value is rethrown before the timer calls.
        BindingAdapters.throwOnFailure(obj);
        TimerActionReceiver timerActionReceiver = this.receiver;
        // handleStopAll precedes handleTimerAction; both act through the same receiver.
        TimerActionReceiver.handleStopAll(timerActionReceiver);
        Context context = this.context;
        TimerActionReceiver.handleTimerAction(this.requestCode, context, timerActionReceiver);
        return Unit.INSTANCE;
    }
}
