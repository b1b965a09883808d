/*
 * Reacts to a timer reaching its end. For the TIMER_ALARM_RECEIVED action with a valid timerId, it
 * takes a wake lock and posts a RingServiceStarter on the main thread one second later. It then
 * asks the repository to dispatch the next timer through a CallbackDispatcher. The repository,
 * notifier and scheduler are injected once per instance under a lock before the intent is read.
 */
package com.callanix.alarm.timer.receiver.timer;

import util.ServiceUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.activity.tasks.CallbackDispatcher;
import app.activity.tasks.SingletonComponent;

import scheduler.TimerScheduler;

import kotlin.jvm.internal.Intrinsics;

import app.alarm.RingServiceStarter;

import app.alarm.WakeLockHelper;

import app.timer.work.TimerRepository;

import app.notification.TimerNotifier;


public final class TimerReceiver extends BroadcastReceiver {
    public static final int DEFAULT_ID = 0;
    /**
     * Volatile so the unlocked check in inject sees a write made under the lock.
     */
    public volatile boolean injected = false;

    public final Object lock = new Object();

    public TimerRepository timerRepository;
    public TimerNotifier timerNotifier;
    public TimerScheduler timerScheduler;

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
        // -1 means the extra is absent, and the intent is then ignored.
        int timerId = intent.getIntExtra("timerId", -1);
        if (timerId == -1) {
            return;
        }
        String action = intent.getAction();
        // The hash is compared first and equals confirms it; any other action falls through
        // without effect.
        if (action != null && action.hashCode() == 1999634198
                && action.equals("com.callanix.alarm.timer.TIMER_ALARM_RECEIVED")) {
            WakeLockHelper.INSTANCE.acquireWakeLock(context);
            Handler mainHandler = new Handler(Looper.getMainLooper());
            // Passes 1 as the last argument with the timer id, where AlarmReceiver passes 0 with
            // an alarm id.
            mainHandler.postDelayed(new RingServiceStarter(context, timerId, 1), 1000L);
            TimerRepository timerRepository = this.timerRepository;
            // The field is read directly rather than through a getter; if it is null, the else
            // branch throws Kotlin's uninitialized-property exception.
            if (timerRepository != null) {
                // Called right after the post, so dispatching the next timer does not wait out the
                // one-second delay.
                timerRepository.dispatchNextTimer(new CallbackDispatcher(this, 11));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("timerRepository");
                throw null;
            }
        }
    }
}
