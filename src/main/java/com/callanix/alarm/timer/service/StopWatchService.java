/*
 * Runs a stopwatch whose state is kept in SharedPreferences, not in the service. Start, pause, lap
 * and reset arrive as intent actions, and each one rewrites "startTime", "elapsedTime" or
 * "lastLapTime" along with the running flag. While the stopwatch runs, elapsed time is now minus
 * startTime; while it is paused, elapsed time is the stored elapsedTime. onCreate injects the
 * preferences, repository and notifier once from the Hilt singleton component. Every action except
 * reset reposts the notification to match the new state. Lap saving and reset cleanup run as
 * coroutine jobs on the IO dispatcher, and reset or an unknown or missing action stops the
 * service.
 */
package com.callanix.alarm.timer.service;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import app.activity.tasks.ServiceComponent;
import app.activity.tasks.SingletonComponent;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import app.alarm.AlarmPermissions;
import app.alarm.SharedPrefUtils;

import app.alarm.StopWatchLapSaveTask;
import services.ResetJob;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import app.notification.StopwatchNotifier;

import app.stopwatch.work.StopwatchRepository;

import kotlin.jvm.internal.Intrinsics;

public final class StopWatchService extends Service implements GeneratedComponentManager {
    /** Id of the stopwatch foreground notification. */
    public static final int NOTIFICATION_ID = 21092000;

    public SharedPrefUtils sharedPrefUtils;

    /**
     * Throws UninitializedPropertyAccessException when onCreate has not injected the field yet, so
     * the return null after it is never reached.
     */
    public final SharedPrefUtils getSharedPrefUtils() {
        SharedPrefUtils stopwatchPrefs = this.sharedPrefUtils;
        if (stopwatchPrefs != null) {
            return stopwatchPrefs;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sharedPrefUtils");
        return null;
    }

    public StopwatchRepository stopwatchRepository;

    public StopwatchNotifier stopwatchNotifier;

    @Override
    public void onCreate() {
        // Guarded so the providers are resolved only once per service instance.
        if (!injected) {
            injected = true;
            SingletonComponent singletonComponent =
                    ((ServiceComponent) generatedComponent()).singletonCImpl;

            sharedPrefUtils = (SharedPrefUtils) singletonComponent.sharedPrefUtilsProvider.get();
            stopwatchRepository = (StopwatchRepository) singletonComponent.stopWatchRepositoryProvider.get();
            AlarmPermissions alarmPermissions = (AlarmPermissions) singletonComponent.alarmPermissionsProvider.get();
            stopwatchNotifier = (StopwatchNotifier) singletonComponent.stopWatchNotifierProvider.get();
        }

        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent skips both the switch and the stop below it, so the service keeps running.
        if (intent != null) {
            String destinationAction = intent.getAction();
            if (destinationAction != null) {
                // The String switch compares with equals; an action that matches no case ends in
                // the stop after the switch.
                switch (destinationAction) {

                    case "com.callanix.alarm.timer.ACTION_START_STOPWATCH":

                        SharedPrefUtils stopwatchPrefs = getSharedPrefUtils();
                        // Backdates the start by the time already counted, so a resume continues
                        // where the pause left off. With elapsedTime 5000 and now 100000,
                        // startTime becomes 95000. With no saved elapsed time, the default 0 makes
                        // startTime simply now.
                        long startTime = System.currentTimeMillis() - getSharedPrefUtils().prefs.getLong("elapsedTime", 0L);
                        SharedPreferences.Editor startEditor = stopwatchPrefs.prefs.edit();
                        startEditor.putLong("startTime", startTime);
                        startEditor.apply();

                        getSharedPrefUtils().setStopwatchRunning(true);
                        // Reposted after the preferences change so the notification shows the
                        // running state.
                        stopwatchNotifier.postNotification(this);

                        return START_NOT_STICKY;

                    case "com.callanix.alarm.timer.ACTION_PAUSE_STOPWATCH":
                        SharedPrefUtils pausePrefs = getSharedPrefUtils();
                        // Freezes the count: with startTime 95000 and a pause at now 103000,
                        // elapsedTime 8000 is stored, and the next start subtracts it from its
                        // clock.
                        long elapsedTime = System.currentTimeMillis() - getSharedPrefUtils().getStartTime();
                        SharedPreferences.Editor pauseEditor = pausePrefs.prefs.edit();
                        pauseEditor.putLong("elapsedTime", elapsedTime);
                        pauseEditor.apply();

                        getSharedPrefUtils().setStopwatchRunning(false);
                        stopwatchNotifier.postNotification(this);

                        return START_NOT_STICKY;

                    case "com.callanix.alarm.timer.ACTION_LAP_STOPWATCH":

                        // A lap is recorded only while the stopwatch runs; when it is paused, the
                        // notification is still reposted.
                        if (getSharedPrefUtils().isStopwatchRunning()) {

                            // StopWatchLapSaveTask gets this service and runs on the IO
                            // dispatcher.
                            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StopWatchLapSaveTask(this, null));
                        }
                        stopwatchNotifier.postNotification(this);

                        return START_NOT_STICKY;

                    case "com.callanix.alarm.timer.ACTION_RESET_STOPWATCH":


                        // Zeroes all three keys, so the next start sets startTime to the current
                        // time and lap timing begins from zero.
                        SharedPreferences.Editor startTimeEditor = getSharedPrefUtils().prefs.edit();
                        startTimeEditor.putLong("startTime", 0);
                        startTimeEditor.apply();

                        SharedPreferences.Editor elapsedTimeEditor = getSharedPrefUtils().prefs.edit();
                        elapsedTimeEditor.putLong("elapsedTime", 0);
                        elapsedTimeEditor.apply();

                        SharedPreferences.Editor lastLapTimeEditor = getSharedPrefUtils().prefs.edit();
                        lastLapTimeEditor.putLong("lastLapTime", 0);
                        lastLapTimeEditor.apply();

                        getSharedPrefUtils().setStopwatchRunning(false);

                        // ResetJob runs in its own IO scope, so it is launched before stopSelf and
                        // is not cancelled by the service stopping.
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResetJob(this, null));
                        stopForeground(STOP_FOREGROUND_REMOVE);
                        stopSelf();

                        return START_NOT_STICKY;

                    default:
                        break;
                }
            }
            // Reached for the default case or a null action.
            stopForeground(STOP_FOREGROUND_REMOVE);
            stopSelf();
        }

        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Created lazily by generatedComponent; the volatile field and the double-checked lock ensure
     * that only one manager is built, even on concurrent first calls.
     */
    public volatile ServiceComponentManager componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }


}
