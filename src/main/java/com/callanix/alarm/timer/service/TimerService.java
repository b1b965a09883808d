/*
 * Plays a timer's sound and keeps its notification up. Each start marks the timer running, plays
 * the sound player's preview, posts the timer notification through its handler and takes a wake
 * lock. onCreate resolves the notifier and sound player from the Hilt singleton component, then
 * registers a not-exported receiver for the stop-timer action. Stopping resumes the alarm's sound
 * when AlarmService is running and otherwise stops the preview. This mirrors AlarmService, which
 * switches back to the preview when this service is running.
 */
package com.callanix.alarm.timer.service;

import receiver.StopReceiver;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import app.activity.tasks.ServiceComponent;
import app.activity.tasks.SingletonComponent;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import app.alarm.AlarmSoundPlayer;
import app.alarm.SharedPrefUtils;
import app.alarm.WakeLockHelper;

import app.ads.AppHelper;

import app.notification.TimerNotifier;

import tasks.NotificationTask;

import app.timer.work.TimerRepository;

import util.ServiceUtils;

public final class TimerService extends Service implements GeneratedComponentManager {

    public TimerNotifier timerNotification;
    public AlarmSoundPlayer soundPlayer;

    /**
     * The same instance is registered in onCreate and unregistered in onDestroy.
     */
    public final StopReceiver stopReceiver = new StopReceiver(this, 12);

    public boolean timerRunning = false;

    public final void stopRingtoneAndService() {
        // Cleared before stopSelf so the resulting onDestroy sees false and does not run this
        // method again.
        timerRunning = false;
        // Check if alarm is running
        if (ServiceUtils.isServiceRunning(getApplicationContext(), AlarmService.class)) {
            // Switch back to the ringing alarm's sound
            soundPlayer.resumeAlarm();
        } else {
            // Fully stop timer
            soundPlayer.stopPreview();
        }

        // Removes the timer notification together with the foreground state.
        stopForeground(STOP_FOREGROUND_REMOVE);
        stopSelf();
    }

    @Override
    public void onCreate() {
        // Must run before the receiver is registered, because a stop broadcast uses
        // soundPlayer.
        injectDependencies();

        IntentFilter filter = new IntentFilter("com.callanix.alarm.timer.ACTION_STOP_TIMER_SERVICE");

        AppHelper.registerReceiverCompat(this,
                stopReceiver,
                filter,
                RECEIVER_NOT_EXPORTED);
    }

    public final void injectDependencies() {
        // The guard means the providers are resolved only once, while super.onCreate runs on every
        // call.
        if (!injected) {
            injected = true;
            SingletonComponent singletonComponent =
                    ((ServiceComponent) generatedComponent()).singletonCImpl;

            // Resolve all required dependencies once in the Service context
            TimerRepository timerRepository = (TimerRepository) singletonComponent.timerRepositoryProvider.get();
            SharedPrefUtils sharedPrefUtils = (SharedPrefUtils) singletonComponent.sharedPrefUtilsProvider.get();
            this.timerNotification = (TimerNotifier) singletonComponent.timerNotifierProvider.get();
            this.soundPlayer = (AlarmSoundPlayer) singletonComponent.soundPlayerProvider.get();
        }
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // True only when onStartCommand has run and the stop path has not, so the sound is handed
        // back or stopped here.
        if (timerRunning) {
            stopRingtoneAndService();
        }

        // Pairs with the registration in onCreate.
        unregisterReceiver(stopReceiver);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int timerId = -1;
        if (intent != null) {
            timerId = intent.getIntExtra("timerId", -1);
        }
        // Set before the sound starts, so a later onDestroy knows the sound still has to be dealt
        // with.
        timerRunning = true;

        soundPlayer.playPreview();

        TimerNotifier notification = this.timerNotification;
        // Always goes to the foreground (it was started so); without the notification permission
        // the notification is only not shown.
        notification.prepare();
        // The task carries the notifier and this service; it runs on the notifier's handler after
        // prepare has finished.
        NotificationTask task = new NotificationTask(notification, 2, this);
        notification.handler.post(task);

        // Taken again on every start command.
        WakeLockHelper.INSTANCE.acquireWakeLock(this);

        // If the process is killed, the system does not recreate the service until it is started
        // again.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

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
