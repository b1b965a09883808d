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
 * Suspend block that calls handleStopAll and then handleTimerAction for requestCode. create()
 * copies context, receiver and request code into a new instance.
 */
public final class TimerDismissLambda extends SuspendLambdaBase implements Function2 {
    public final TimerActionReceiver receiver;
    public final Context context;
    public final int requestCode;

    public TimerDismissLambda(int i, Continuation continuation, Context context, TimerActionReceiver timerActionReceiver) {
        super(2, continuation);
        this.receiver = timerActionReceiver;
        this.context = context;
        this.requestCode = i;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The arguments arrive as dispatcher, then continuation. A new copy is created and resumed
        // immediately with Unit.
        return ((TimerDismissLambda) create((Continuation) obj2, (DispatcherProvider) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        Context context = this.context;
        return new TimerDismissLambda(this.requestCode, continuation, context, this.receiver);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure carried in the resume value is rethrown here, before any timer handling.
        BindingAdapters.throwOnFailure(obj);
        TimerActionReceiver timerActionReceiver = this.receiver;
        // Stop-all comes first and the per-request action second. Both use the same receiver.
        TimerActionReceiver.handleStopAll(timerActionReceiver);
        Context context = this.context;
        TimerActionReceiver.handleTimerAction(this.requestCode, context, timerActionReceiver);
        return Unit.INSTANCE;
    }
}
