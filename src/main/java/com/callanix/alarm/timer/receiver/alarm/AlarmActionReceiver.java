/*
 * Handles actions on an alarm: dismiss, snooze, and dismissing a snoozed alarm before it rings
 * again. Each onReceive first injects the DAO, scheduler and notification context once per
 * instance through the singleton component, then reads alarmId and routes on the action string.
 * Dismiss and snooze first send a package-scoped stop broadcast. Every route then launches a
 * coroutine on the IO dispatcher, and each coroutine is given this receiver so it can reach the
 * injected fields.
 */
package com.callanix.alarm.timer.receiver.alarm;

import util.ServiceUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.activity.tasks.SingletonComponent;

import scheduler.AlarmScheduler;

import kotlin.jvm.internal.Intrinsics;

import alarm.AlarmDao;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import app.notification.NotificationContext;

import app.alarm.AlarmDismissCoroutine;
import app.alarm.SnoozeAlarmCoroutine;
import app.alarm.SnoozedAlarmDismissCoroutine;

public final class AlarmActionReceiver extends BroadcastReceiver {

    /**
     * Volatile so the unlocked first check in inject sees a write made under the lock by another
     * thread.
     */
    public volatile boolean injected = false;

    public final Object lock = new Object();

    /**
     * Filled by injectAlarmActionReceiver; getAlarmRepository throws Kotlin's
     * uninitialized-property exception while it is still null.
     */
    public AlarmDao alarmRepository;
    public AlarmScheduler alarmScheduler;
    public NotificationContext notificationContext;

    public final AlarmDao getAlarmRepository() {
        AlarmDao alarmDao = this.alarmRepository;
        if (alarmDao != null) {
            return alarmDao;
        }
        Intrinsics.throwUninitializedPropertyAccessException("alarmRepository");
        throw null;
    }

    /**
     * Double-checked locking: the unlocked check keeps repeat calls cheap, and the locked recheck
     * makes the injection happen once even if two threads enter together.
     */
    public final void inject(Context context, Intent intent) {
        if (!this.injected) {
            synchronized (this.lock) {
                if (!this.injected) {
                    SingletonComponent component = (SingletonComponent) ServiceUtils.entryPointFor(context);
                    component.injectAlarmActionReceiver(this);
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
        // -1 is the default when the extra is absent; without an id there is no alarm to act on,
        // so the intent is dropped.
        int alarmId = intent.getIntExtra("alarmId", -1);
        if (alarmId == -1) {
            return;
        }
        String action = intent.getAction();
        if (action != null) {
            // Matches on the hash first and confirms each case with equals, so an unknown action
            // with a colliding hash falls to break and does nothing.
            switch (action.hashCode()) {
            case -1719217504:
                if (action.equals("com.callanix.alarm.timer.ACTION_ALARM_DISMISS")) {
                    Intent stopIntent = new Intent("com.callanix.alarm.timer.STOP_SERVICE_AFTER_DISMISS");
                    // setPackage limits delivery of the stop broadcast to this app's own
                    // receivers.
                    stopIntent.setPackage(context.getPackageName());
                    context.sendBroadcast(stopIntent);
                    // Each broadcast creates a fresh, untracked IO scope, so onReceive returns
                    // before the dismiss work finishes.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                            EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AlarmDismissCoroutine(this, alarmId, null));
                    return;
                }
                break;
            case -1152037036:
                if (action.equals("com.callanix.alarm.timer.ACTION_ALARM_SNOOZED")) {
                    Intent snoozeStopIntent = new Intent("com.callanix.alarm.timer.STOP_SERVICE_AFTER_SNOOZED");
                    snoozeStopIntent.setPackage(context.getPackageName());
                    context.sendBroadcast(snoozeStopIntent);
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                            EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SnoozeAlarmCoroutine(this, alarmId, null));
                    return;
                }
                break;
            case -186282934:
                // Unlike the other two actions, this route sends no stop broadcast and only
                // launches its coroutine.
                if (action.equals("com.callanix.alarm.timer.ACTION_ALARM_DISMISSED_BEFORE_SNOOZE_RINGS")) {
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                            EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SnoozedAlarmDismissCoroutine(this, alarmId, null));
                    return;
                }
                break;
            }
        }
        intent.getAction();
    }
}
