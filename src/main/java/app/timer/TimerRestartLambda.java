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
 * Suspend block: handleStopAll, then handleTimerAction with the stored request code. create()
 * returns a new instance with the same captured values.
 */
public final class TimerRestartLambda extends SuspendLambdaBase implements Function2 {
    public final TimerActionReceiver receiver;
    public final Context context;
    public final int requestCode;

    public TimerRestartLambda(int i, Continuation continuation, Context context, TimerActionReceiver timerActionReceiver) {
        super(2, continuation);
        this.receiver = timerActionReceiver;
        this.context = context;
        this.requestCode = i;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The dispatcher is the first argument and the continuation the second. The copy runs
        // right away with Unit as the resume value.
        return ((TimerRestartLambda) create((Continuation) obj2, (DispatcherProvider) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        Context context = this.context;
        return new TimerRestartLambda(this.requestCode, continuation, context, this.receiver);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the resume value holds a failure, it is rethrown before touching timers.
        BindingAdapters.throwOnFailure(obj);
        TimerActionReceiver timerActionReceiver = this.receiver;
        // This order is fixed: stop all timers, then apply the action for requestCode.
        TimerActionReceiver.handleStopAll(timerActionReceiver);
        Context context = this.context;
        TimerActionReceiver.handleTimerAction(this.requestCode, context, timerActionReceiver);
        return Unit.INSTANCE;
    }
}
