/*
 * Reacts to scheduled alarm firings, both first rings and snoozed rings, by starting the ring flow
 * for the alarm id in the intent. Dependencies are injected once per instance from the singleton
 * component. onReceive then checks the id and action and hands off to handleAlarm, which mixes IO
 * coroutines with a delayed main-thread post. The snoozed route also cancels the notification with
 * the alarm's id.
 */
package com.callanix.alarm.timer.receiver.alarm;

import util.ServiceUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.activity.tasks.SingletonComponent;

import scheduler.AlarmScheduler;

import app.alarm.WakeLockHelper;

import alarm.AlarmDao;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import app.notification.NotificationContext;

import app.alarm.RingServiceStarter;
import app.alarm.AlarmNotifyCoroutine;
import app.alarm.AlarmRescheduleCoroutine;

public final class AlarmReceiver extends BroadcastReceiver {
    public static final int DEFAULT_ID = 0;
    /**
     * Volatile so the unlocked check in inject sees the locked write from another thread.
     */
    public volatile boolean injected = false;

    public final Object lock = new Object();

    public AlarmDao alarmRepository;
    public AlarmScheduler alarmScheduler;
    public NotificationContext notificationContext;

    public final void inject(Context context, Intent intent) {
        if (!this.injected) {
            synchronized (this.lock) {
                if (!this.injected) {
                    SingletonComponent component = (SingletonComponent) ServiceUtils.entryPointFor(context);
                    this.alarmRepository = (AlarmDao) component.alarmRepositoryProvider.get();
                    this.alarmScheduler = (AlarmScheduler) component.alarmSchedulerProvider.get();
                    this.notificationContext = (NotificationContext) component.notificationContextProvider.get();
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
        // Boxed so that a null intent and a missing extra both lead to the same early return
        // below.
        Integer alarmId = intent != null ? Integer.valueOf(intent.getIntExtra("alarmId", -1)) : null;
        if (alarmId == null || alarmId.intValue() == -1 || context == null) {
            return;
        }
        String action = intent.getAction();
        if (action == null) {
            return;
        }

        // Each hash case is confirmed with equals; any other action leaves the switch without
        // acting.
        switch (action.hashCode()) {
        case 1306006344:
            if (action.equals("com.callanix.alarm.timer.MAIN_ALARM_RECEIVED")) {
                handleAlarm(context, alarmId.intValue());
            }
            break;
        case 275010237:
            if (action.equals("com.callanix.alarm.timer.SNOOZED_ALARM_RECEIVED")) {
                handleAlarm(context, alarmId.intValue());
                // Runs right after handleAlarm returns, so it happens before the
                // RingServiceStarter posted 1000 ms later, while the notify coroutine may still be
                // running on IO.
                ServiceUtils.cancelNotification(context, alarmId.intValue());
            }
            break;
        }
    }

    /**
     * Order: launch the notify work, take the wake lock, post RingServiceStarter 1000 ms later on the
     * main thread, then launch the stop work. The wake lock is taken before the delay starts.
     */
    public final void handleAlarm(final Context context, final int alarmId) {
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AlarmNotifyCoroutine(this, alarmId, context, null));
        WakeLockHelper.INSTANCE.acquireWakeLock(context);
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // Passes 0 as the last argument here, while TimerReceiver passes 1 with a timer id, so one
        // starter class serves both routes.
        mainHandler.postDelayed(new RingServiceStarter(context, alarmId, 0), 1000L);
        // This coroutine gets only the receiver and no alarm id, and it is launched without
        // waiting for the notify coroutine.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AlarmRescheduleCoroutine(this, null));
    }
}
