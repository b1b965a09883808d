/*
 * Handles a ringing alarm. onStartCommand reads an "alarmId" extra and launches AlarmRingStartJob
 * for it on the IO dispatcher; when the id is missing, the service stops itself. onCreate first
 * resolves the preferences, alarm repository, notification and sound player from the Hilt
 * singleton component. It then registers a not-exported receiver for the dismiss and snooze stop
 * actions. stopRingtoneAndService hands the shared sound player back to the timer preview when
 * TimerService is running and otherwise stops the alarm sound, then leaves the foreground and
 * stops. onDestroy cancels any countdown and unregisters the receiver.
 */
package com.callanix.alarm.timer.service;

import receiver.StopReceiver;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.CountDownTimer;
import android.os.IBinder;

import app.activity.tasks.ServiceComponent;
import app.activity.tasks.SingletonComponent;

import app.alarm.AlarmSoundPlayer;
import app.alarm.SharedPrefUtils;

import alarm.AlarmDao;

import services.AlarmRingStartJob;

import app.ads.AppHelper;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import app.notification.NotificationContext;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import util.ServiceUtils;

public final class AlarmService extends Service implements GeneratedComponentManager {

    public SharedPrefUtils sharedPrefUtils;
    public AlarmDao alarmRepository;
    public NotificationContext alarmNotification;
    public AlarmSoundPlayer soundPlayer;

    private static final int DEFAULT_ID = -1;
    public CountDownTimer countDownTimer;
    /**
     * Read by onDestroy: when true, the sound is handled and the service torn down through
     * stopRingtoneAndService.
     */
    public boolean stopRequested = false;

    public final void stopRingtoneAndService() {
        // Cleared before stopSelf so the onDestroy that follows does not run this method a second
        // time.
        stopRequested = false;

        // Check if timer is running
        if (ServiceUtils.isServiceRunning(getApplicationContext(), TimerService.class)) {
            // Switch back to timer preview
            soundPlayer.playPreview();
        } else {
            // Fully stop alarm
            soundPlayer.stopAlarm();
        }

        // STOP_FOREGROUND_REMOVE takes the foreground notification down as well, instead of
        // leaving it detached.
        stopForeground(STOP_FOREGROUND_REMOVE);
        stopSelf();
    }

    /**
     * Held in a field so onDestroy unregisters the same instance that onCreate registered.
     */
    public final StopReceiver stopReceiver = new StopReceiver(this, 11);

    @Override
    public void onCreate() {
        // Must run before the receiver is registered, because a stop broadcast reaches
        // stopRingtoneAndService, which needs soundPlayer. It also calls super.onCreate.
        injectDependencies();

        // The dismiss and snooze stop actions both reach the same receiver.
        IntentFilter filter = new IntentFilter("com.callanix.alarm.timer.STOP_SERVICE_AFTER_DISMISS");
        filter.addAction("com.callanix.alarm.timer.STOP_SERVICE_AFTER_SNOOZED");

        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching this receiver.
        AppHelper.registerReceiverCompat(this,
                stopReceiver,
                filter,
                RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // countDownTimer may be null here, so it is checked before cancelling.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        if (stopRequested) {
            stopRingtoneAndService();
        }

        // Pairs with the registration in onCreate; unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        unregisterReceiver(stopReceiver);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Stays null for a null intent, which then takes the stop branch below.
        Integer alarmId = null;

        if (intent != null) {
            alarmId = intent.getIntExtra("alarmId", DEFAULT_ID);
        }

        // Example: an intent without the extra yields -1, which equals DEFAULT_ID, so the service
        // stops itself instead of starting the ring job.
        if (alarmId != null && alarmId != DEFAULT_ID) {
            // The job gets this service and the id, and it runs on the IO dispatcher, off the main
            // thread.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AlarmRingStartJob(this, alarmId, null));
        } else {
            stopRequested = false;
            stopSelf();
        }

        // If the process is killed, the system does not recreate the service until it is started
        // again.
        return START_NOT_STICKY;
    }

    public final void injectDependencies() {
        // The injected flag makes the provider lookups run only once, even if this method is
        // called again.
        if (!injected) {
            injected = true;

            SingletonComponent singletonComponent =
                    ((ServiceComponent) generatedComponent()).singletonCImpl;

            // Resolve all required dependencies once in the Service context
            this.sharedPrefUtils = (SharedPrefUtils) singletonComponent.sharedPrefUtilsProvider.get();
            this.alarmRepository = (AlarmDao) singletonComponent.alarmRepositoryProvider.get();
            this.alarmNotification = (NotificationContext) singletonComponent.notificationContextProvider.get();
            this.soundPlayer = (AlarmSoundPlayer) singletonComponent.soundPlayerProvider.get();
        }
        super.onCreate();
    }


    public volatile ServiceComponentManager componentManager;

    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field and the lock together ensure that concurrent
        // first calls build only one ServiceComponentManager.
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
