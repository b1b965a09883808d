/*
 * Handles timer actions: toggle, stop finished timers, add one minute, and reset. After one-time
 * injection of the repository, notifier and scheduler, onReceive ignores intents without a
 * timerId. For each known action it launches one IO coroutine and passes it the id, the context
 * and this receiver. Two static helpers take a receiver and route through its repository: one
 * dispatches the next timer with a CallbackDispatcher, and the other runs a TimerStopCallback over
 * the running timers.
 */
package com.callanix.alarm.timer.receiver.timer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.activity.tasks.CallbackDispatcher;
import app.activity.tasks.SingletonComponent;

import scheduler.TimerScheduler;

import app.timer.work.TimerRepository;

import app.notification.TimerNotifier;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import app.timer.TimerStopCallback;
import app.timer.TimerToggleLambda;
import app.timer.TimerDismissLambda;
import app.timer.TimerAddMinuteLambda;
import app.timer.TimerResetLambda;

import util.ServiceUtils;

public final class TimerActionReceiver extends BroadcastReceiver {
    public static final int DEFAULT_ID = 0;

    public volatile boolean injected = false;

    public final Object lock = new Object();

    public TimerRepository timerRepository;

    public TimerNotifier timerNotifier;

    public TimerScheduler timerScheduler;

    /**
     * Hands a CallbackDispatcher for this receiver to dispatchNextTimer. Throws if the repository was
     * not injected.
     */
    public static final void handleStopAll(TimerActionReceiver receiver) {
        // Builds the dispatcher with this receiver and the value 10; the getter throws if
        // injection has not run.
        receiver.getTimerRepository().dispatchNextTimer(new CallbackDispatcher(receiver, 10));
    }

    public static final void handleTimerAction(int timerId, Context context, TimerActionReceiver receiver) {
        // Bundles the id, context and receiver into a TimerStopCallback for dispatchRunningTimers;
        // like handleStopAll, it throws if the repository is unset.
        receiver.getTimerRepository().dispatchRunningTimers(new TimerStopCallback(timerId, context, receiver));
    }

    public final TimerRepository getTimerRepository() {
        TimerRepository timerRepository = this.timerRepository;
        // A null field means inject has not run; Kotlin's uninitialized-property exception is
        // thrown, and the following throw null is never reached.
        if (timerRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timerRepository");
            throw null;
        }
        return timerRepository;
    }

    /**
     * Double-checked locking over the volatile flag; the three providers are read once per
     * instance.
     */
    public final void inject(Context context, Intent intent) {
        if (!this.injected) {
            synchronized (this.lock) {
                if (!this.injected) {
                    SingletonComponent component = (SingletonComponent) ServiceUtils.entryPointFor(context);
                    this.timerRepository = (TimerRepository) component.timerRepositoryProvider.get();
                    this.timerNotifier = (TimerNotifier) component.timerNotifierProvider.get();
                    this.timerScheduler = (TimerScheduler) component.timerSchedulerProvider.get();
                    this.injected = true;
                }
            }
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        inject(context, intent);
        if (intent != null) {
            intent.getAction();
        }
        if (context == null || intent == null) {
            return;
        }
        // A missing extra yields -1 and the intent is ignored, whatever its action.
        int timerId = intent.getIntExtra("timerId", -1);
        if (timerId == -1) {
            return;
        }
        String action = intent.getAction();
        if (action != null) {
            // A Java string switch compares with equals, so an unknown action reaches default and
            // nothing happens.
            switch (action) {
            case "com.callanix.alarm.timer.ACTION_TOGGLE_TIMER":
                // Each case starts its own untracked IO scope; onReceive returns without waiting
                // for the work.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TimerToggleLambda(timerId, null, context, this));
                break;
            case "com.callanix.alarm.timer.ACTION_STOP_ALL_FINISHED":
                Intent stopIntent = new Intent("com.callanix.alarm.timer.ACTION_STOP_TIMER_SERVICE");
                stopIntent.setPackage(context.getPackageName());
                // The stop broadcast, limited to this package, goes out before the dismiss
                // coroutine is launched.
                context.sendBroadcast(stopIntent);
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TimerDismissLambda(timerId, null, context, this));
                break;
            case "com.callanix.alarm.timer.ACTION_ADD_ONE_MIN_TIMER":
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TimerAddMinuteLambda(timerId, null, context, this));
                break;
            case "com.callanix.alarm.timer.ACTION_RESET_TIMER":
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TimerResetLambda(timerId, null, context, this));
                break;
            default:
                break;
            }
        }
    }

}
