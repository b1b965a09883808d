/*
 * On device boot, launches BootCompletedCoroutine on the IO dispatcher and gives it this receiver,
 * which holds the injected AlarmScheduler. Injection runs before the action is checked, and only
 * once per receiver instance. A null intent or any other action does nothing further.
 */
package com.callanix.alarm.timer.receiver.other;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import util.ServiceUtils;

import app.activity.tasks.SingletonComponent;

import scheduler.AlarmScheduler;

import app.alarm.SharedPrefUtils;

import alarm.AlarmDao;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import boot.BootCompletedCoroutine;

public final class MyBootReceiver extends BroadcastReceiver {

    public volatile boolean injected = false;

    public final Object lock = new Object();

    public AlarmScheduler alarmScheduler;

    /**
     * Double-checked locking, so the component lookup happens at most once even under concurrent
     * calls.
     */
    public final void inject(Context context, Intent intent) {
        if (!this.injected) {
            synchronized (this.lock) {
                if (!this.injected) {
                    SingletonComponent component = (SingletonComponent) ServiceUtils.entryPointFor(context);
                    // Resolved from the component but not kept by this receiver
                    SharedPrefUtils stopwatchPrefs = (SharedPrefUtils) component.sharedPrefUtilsProvider.get();
                    AlarmDao alarmRepository = (AlarmDao) component.alarmRepositoryProvider.get();
                    this.alarmScheduler = (AlarmScheduler) component.alarmSchedulerProvider.get();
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
        if (intent == null) {
            return;
        }
        intent.getAction();
        String action = intent.getAction();
        // The hash test comes first and equals confirms it, so only the exact boot action starts
        // the work.
        if (action != null && action.hashCode() == 798292259 && action.equals("android.intent.action.BOOT_COMPLETED")) {
            // The scope is created per broadcast and not kept, so onReceive returns before the
            // boot work completes.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BootCompletedCoroutine(this, null));
        } else {
            intent.getAction();
        }
    }
}
