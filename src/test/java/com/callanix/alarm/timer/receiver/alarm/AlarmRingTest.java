/*
 * Runs alarms end to end under Robolectric. Alarms are added through AlarmUpdateActivity's form;
 * the PendingIntents the app schedules are read back from the shadow AlarmManager and sent by
 * hand. The resulting service start becomes an AlarmService through ServiceController, and
 * RingActivity is opened from the foreground notification's full-screen intent. Main and snoozed
 * alarms are told apart by their intent actions, and each alarm by its "alarmId" extra. Because
 * work runs on IO coroutines, the helpers alternate idling the main looper with short real sleeps,
 * and stored state is read through AlarmDao with runBlocking.
 */
package com.callanix.alarm.timer.receiver.alarm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.ContextWrapper;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;

import alarm.AlarmDao;
import alarm.AlarmEntity;
import app.activity.tasks.SingletonComponent;
import app.ads.AppHelper;
import com.callanix.alarm.timer.R;
import com.callanix.alarm.timer.activity.AlarmUpdateActivity;
import com.callanix.alarm.timer.activity.RingActivity;
import com.callanix.alarm.timer.db.AppDatabase;
import com.callanix.alarm.timer.service.AlarmService;

import java.time.Duration;
import java.util.Calendar;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import util.ServiceUtils;

/** Alarms ring: schedule, fire, ring, dismiss, snooze, boot. */
@RunWith(RobolectricTestRunner.class)
public class AlarmRingTest {
    /**
     * Intent actions that tell the main alarm's PendingIntent apart from the snoozed one in the
     * shadow AlarmManager's list.
     */
    private static final String MAIN = "com.callanix.alarm.timer.MAIN_ALARM_RECEIVED";
    private static final String SNOOZED = "com.callanix.alarm.timer.SNOOZED_ALARM_RECEIVED";
    private Application app;
    private AlarmManager alarmManager;
    private NotificationManager notifications;
    private AlarmDao alarms;

    @Before
    public void setUp() {
        AppDatabase.INSTANCE = null;  // the process-wide database would outlive each test's files
        app = RuntimeEnvironment.getApplication();
        // Exact alarms are allowed and notification posting is granted for every test; one test
        // revokes the permission again partway through.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        alarmManager = app.getSystemService(AlarmManager.class);
        notifications = app.getSystemService(NotificationManager.class);
        // The DAO comes from the same entry point the app code uses, so the tests read the
        // database the app writes.
        alarms = (AlarmDao) ((SingletonComponent) ServiceUtils.entryPointFor(app)).alarmRepositoryProvider.get();
        Uri defaultSound = Uri.parse("android.resource://com.callanix.alarm.timer/" + R.raw.default_alarm);
        // Registers the raw default tone with ShadowMediaPlayer, so the player can prepare and
        // start it. A one-hour duration and no preparation delay mean it is still playing whenever
        // it is checked.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, defaultSound), new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
    }

    // ---- helpers ----

    /** Idles the main looper while the IO coroutines run, until done holds (at most 5 s). */
    private void waitFor(BooleanSupplier done) {
        // 250 rounds with a 20 ms sleep allow about 5 s of real time. The idle and check after the
        // loop let a result that arrived during the last sleep pass.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    /**
     * Unlike waitFor, this runs a fixed 25 rounds (about 0.5 s) without a condition, for steps
     * whose effect is checked later or is an absence.
     */
    private void settle() {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AlarmEntity stored(int id) {
        try {
            // getAlarmById is a suspend function, so from Java it is given the continuation that
            // runBlocking supplies, and the Object result is cast back.
            return (AlarmEntity) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> alarms.getAlarmById(id, cont));
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Today's (or tomorrow's) occurrence of hour:minute from now on. */
    private static long nextAt(int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // Uses <= so that a time equal to now rolls over to tomorrow. For example, at exactly
        // 14:20:00.000, nextAt(14, 20) gives 14:20 the next day.
        if (c.getTimeInMillis() <= System.currentTimeMillis()) c.add(Calendar.DAY_OF_YEAR, 1);
        return c.getTimeInMillis();
    }

    /** Adds an alarm through the editor: pick the time, optionally turn repeat off, tap Save. */
    private void saveAlarm(int hour, int minute, boolean oneShot) {
        saveAlarm(hour, minute, oneShot, "");
    }

    private void saveAlarm(int hour, int minute, boolean oneShot, String label) {
        AlarmUpdateActivity editor = Robolectric.buildActivity(AlarmUpdateActivity.class).setup().get();
        // The editor loads its form asynchronously, so the fields are set only after alarmForm
        // appears.
        waitFor(() -> editor.alarmForm != null);
        editor.getBinding().timePicker.setHour(hour);
        editor.getBinding().timePicker.setMinute(minute);
        // Repeat is on in the form unless this click turns it off.
        if (oneShot) editor.getBinding().repeatSwitch.performClick();
        editor.getBinding().labelInput.setText(label);
        editor.findViewById(R.id.btnSave).performClick();
        // The editor finishing is the sign that Save has completed.
        waitFor(editor::isFinishing);
    }

    /**
     * Returns the first scheduled alarm whose intent has this action, or null; tests use the null
     * to prove that no such alarm is armed.
     */
    private ShadowAlarmManager.ScheduledAlarm next(String action) {
        for (ShadowAlarmManager.ScheduledAlarm a : shadowOf(alarmManager).getScheduledAlarms()) {
            if (action.equals(shadowOf(a.operation).getSavedIntent().getAction())) return a;
        }
        return null;
    }

    private static int idOf(ShadowAlarmManager.ScheduledAlarm a) {
        return shadowOf(a.operation).getSavedIntent().getIntExtra("alarmId", -1);
    }

    /** The system fires the alarm; a second later the receiver starts the service in the foreground. */
    private ServiceController<AlarmService> fire(ShadowAlarmManager.ScheduledAlarm alarm) throws Exception {
        alarm.operation.send();
        // settle lets the receiver run. Advancing the main looper by one second of virtual time
        // then passes the receiver's delay, so the service start is queued.
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent start = shadowOf(app).getNextStartedService();
        assertNotNull("no service start", start);
        // The captured start intent is delivered with flags 0 and start id 1; the test then waits
        // until the service has gone into the foreground.
        ServiceController<AlarmService> service = Robolectric.buildService(AlarmService.class, start).create().startCommand(0, 1);
        waitFor(() -> shadowOf(service.get()).getLastForegroundNotification() != null);
        return service;
    }

    private RingActivity ringScreen(ServiceController<AlarmService> service) {
        Notification n = shadowOf(service.get()).getLastForegroundNotification();
        Intent open = shadowOf(n.fullScreenIntent).getSavedIntent();
        // The full-screen intent must open RingActivity, or the ring screen would not be the
        // activity shown.
        assertEquals(RingActivity.class.getName(), open.getComponent().getClassName());
        RingActivity ring = Robolectric.buildActivity(RingActivity.class, open).setup().get();
        // The ring screen loads its alarm asynchronously.
        waitFor(() -> ring.alarmEntity != null);
        return ring;
    }

    private MediaPlayer player(AlarmService service) {
        // Reads the private alarmPlayer field of the service's soundPlayer by reflection; after a
        // dismiss it reads null.
        return ReflectionHelpers.getField(service.soundPlayer, "alarmPlayer");
    }

    // ---- the job ----

    @Test
    public void theSoonerOfTwoSavedAlarmsRingsAndItsDismissArmsTheOther() throws Exception {
        int h = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        saveAlarm((h + 5) % 24, 10, false);
        // Both alarms are set relative to the current hour, and the one-shot, saved second, is
        // always at least 1 h 20 min ahead and sooner. For example, at 22:40, (22+2)%24 = 0 gives
        // 00:20 tomorrow and (22+5)%24 = 3 gives 03:10 tomorrow.
        saveAlarm((h + 2) % 24, 20, true, "Wake up");
        ShadowAlarmManager.ScheduledAlarm sooner = next(MAIN);
        // Only the next alarm is armed, never both.
        assertEquals(1, shadowOf(alarmManager).getScheduledAlarms().size());
        assertEquals(nextAt((h + 2) % 24, 20), sooner.getTriggerAtMs());
        assertEquals(AlarmManager.RTC_WAKEUP, sooner.getType());
        int soonerId = idOf(sooner);

        ServiceController<AlarmService> service = fire(sooner);
        // sound: the default tone, looping, at the alarm's volume (100 %), with the vibration pattern
        MediaPlayer player = player(service.get());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
        assertTrue(player.isLooping());
        AudioManager audio = app.getSystemService(AudioManager.class);
        // A volume of 100 % means the alarm stream is at its maximum.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_ALARM), audio.getStreamVolume(AudioManager.STREAM_ALARM));
        assertTrue(shadowOf(app.getSystemService(Vibrator.class)).isVibrating());
        // Compared with the first pattern in the map that AppHelper builds.
        assertArrayEquals(AppHelper.buildVibrationPatterns(app).values().iterator().next(),
                shadowOf(app.getSystemService(Vibrator.class)).getPattern());
        // the ongoing notification, on a channel that exists, with Snooze and Stop
        Notification n = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals(19092000, shadowOf(service.get()).getLastForegroundNotificationId());
        assertNotNull(notifications.getNotificationChannel(n.getChannelId()));
        assertEquals("Wake up", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The order matters: index 0 is Snooze and index 1 is Stop, and another test sends
        // actions[0] as the Snooze tap.
        assertEquals(2, n.actions.length);
        assertEquals(app.getString(R.string.snooze), n.actions[0].title.toString());
        assertEquals(app.getString(R.string.stop), n.actions[1].title.toString());

        RingActivity ring = ringScreen(service);
        assertEquals("Wake up", ring.getBinding().labelText.getText().toString());
        assertEquals(View.VISIBLE, ring.getBinding().snoozeButton.getVisibility());
        assertNotNull(ring.getBinding().timeImage.getDrawable());
        assertNotNull(ring.getBinding().textClock.getText());

        // Dismissing finishes the screen, stops the service, releases the player and ends
        // vibration.
        ring.getBinding().dismissButton.performClick();
        settle();
        assertTrue(ring.isFinishing());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertNull(player(service.get()));
        assertFalse(shadowOf(app.getSystemService(Vibrator.class)).isVibrating());
        // the one-shot alarm is off now, so the other one is armed
        waitFor(() -> next(MAIN) != null && next(MAIN).getTriggerAtMs() == nextAt((h + 5) % 24, 10));
        assertFalse(stored(soonerId).enabled);
        assertEquals(1, shadowOf(alarmManager).getScheduledAlarms().size());
    }

    @Test
    public void snoozeArmsTheSnoozedAlarmAfterItsIntervalAndCountsItUpToTheMaximum() throws Exception {
        saveAlarm((Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 3) % 24, 0, false);
        ShadowAlarmManager.ScheduledAlarm alarm = next(MAIN);
        int id = idOf(alarm);
        // After the third snooze, the next firing has only its Stop action, and the Snooze button
        // is hidden.
        for (int snoozes = 1; snoozes <= 3; snoozes++) {   // the default alarm: 3 snoozes of 3 minutes
            ServiceController<AlarmService> service = fire(alarm);
            // While the alarm rings, nothing is posted under its id; the snoozed notice appears
            // under that id only after Snooze.
            assertNull(shadowOf(notifications).getNotification(id));
            long before = System.currentTimeMillis();
            ringScreen(service).getBinding().snoozeButton.performClick();
            // The bounds bracket a 3-minute snooze: at least 180 s after the moment before the
            // click, and no later than 180 s after the check.
            waitFor(() -> next(SNOOZED) != null && next(SNOOZED).getTriggerAtMs() >= before + 180_000
                    && shadowOf(notifications).getNotification(id) != null);
            alarm = next(SNOOZED);
            assertTrue(alarm.getTriggerAtMs() <= System.currentTimeMillis() + 180_000);
            assertEquals(id, idOf(alarm));
            // The stored snooze count goes 1, 2, 3, one step per loop.
            assertEquals(snoozes, stored(id).currentSnooze);
            assertTrue(shadowOf(service.get()).isStoppedBySelf());
            // The old service is destroyed before the snoozed alarm builds a new one.
            service.destroy();
            // "snoozed until", on a channel that exists, with its dismiss-before-it-rings action
            Notification snoozed = shadowOf(notifications).getNotification(id);
            assertNotNull(notifications.getNotificationChannel(snoozed.getChannelId()));
            assertEquals("com.callanix.alarm.timer.ACTION_ALARM_DISMISSED_BEFORE_SNOOZE_RINGS",
                    shadowOf(snoozed.actions[0].actionIntent).getSavedIntent().getAction());
        }
        // After three snoozes, the alarm fired here is the snoozed one.
        ServiceController<AlarmService> service = fire(alarm);
        assertEquals(1, shadowOf(service.get()).getLastForegroundNotification().actions.length);
        assertEquals(View.GONE, ringScreen(service).getBinding().snoozeButton.getVisibility());
    }

    @Test
    public void bootArmsTheNextAlarmAgain() {
        saveAlarm((Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 1) % 24, 30, false);
        // getNextScheduledAlarm removes the alarm from the shadow's list, so nothing is armed
        // until boot re-arms it.
        ShadowAlarmManager.ScheduledAlarm armed = shadowOf(alarmManager).getNextScheduledAlarm();  // lost in the reboot
        assertNull(next(MAIN));
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        waitFor(() -> next(MAIN) != null);
        // Boot must re-arm the same trigger time for the same alarm id.
        assertEquals(armed.getTriggerAtMs(), next(MAIN).getTriggerAtMs());
        assertEquals(idOf(armed), idOf(next(MAIN)));
    }

    // ---- the rules these rest on ----

    @Test
    public void dismissOnTheSnoozedNoticeCancelsTheSnoozeAndEndsTheAlarm() throws Exception {
        saveAlarm((Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 3) % 24, 0, true);
        ShadowAlarmManager.ScheduledAlarm alarm = next(MAIN);
        int id = idOf(alarm);
        ServiceController<AlarmService> service = fire(alarm);
        // Index 0 of the ringing notification's actions is Snooze.
        shadowOf(service.get()).getLastForegroundNotification().actions[0].actionIntent.send();   // Snooze
        waitFor(() -> shadowOf(notifications).getNotification(id) != null);
        assertNotNull(next(SNOOZED));
        // Index 0 of the snoozed notice is its dismiss-before-it-rings action.
        shadowOf(notifications).getNotification(id).actions[0].actionIntent.send();
        waitFor(() -> next(MAIN) == null);   // the one-shot alarm is off, and no other alarm is left
        assertFalse(stored(id).enabled);
        // Dismissing also resets the snooze count to 0 and removes both the snoozed alarm and its
        // notice.
        assertEquals(0, stored(id).currentSnooze);
        assertNull(next(SNOOZED));
        assertNull(shadowOf(notifications).getNotification(id));
    }

    @Test
    public void anUnansweredAlarmEndsAfterFiveMinutesOrWhenTheNextOneFires() throws Exception {
        saveAlarm((Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 3) % 24, 0, true);
        ShadowAlarmManager.ScheduledAlarm alarm = next(MAIN);
        int id = idOf(alarm);
        // the next alarm fires while this one still rings: it is stopped and told of as missed
        ServiceController<AlarmService> ringing = fire(alarm);
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, AlarmService.class);
        // The shadow ActivityManager reports AlarmService as running, so the second firing finds
        // an alarm already ringing.
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(Collections.singletonList(running));
        ServiceController<AlarmService> service = fire(alarm);
        waitFor(() -> shadowOf(notifications).getNotification(20092000) != null);   // the group summary
        assertTrue(shadowOf(ringing.get()).isStoppedBySelf());
        ringing.destroy();
        Notification missed = null;
        for (Notification n : shadowOf(notifications).getAllNotifications()) {
            boolean grouped = "com.callanix.alarm.timer.GROUP_KEY_MISSED_ALARM".equals(n.getGroup());
            // Keeps the child notification, not the summary, from the missed-alarm group; if there
            // are several, the last one wins.
            if (grouped && (n.flags & Notification.FLAG_GROUP_SUMMARY) == 0) missed = n;
        }
        assertNotNull(notifications.getNotificationChannel(missed.getChannelId()));
        // The missed notice opens with the "pos" extra set to 0.
        assertEquals(0, shadowOf(missed.contentIntent).getSavedIntent().getIntExtra("pos", -1));
        // nobody answers the new ring: it ends by itself after five minutes, as a dismiss
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5).minusSeconds(1));
        assertFalse(shadowOf(service.get()).isStoppedBySelf());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> !stored(id).enabled);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void whenTheSystemRefusesTheForegroundStartTheRingScreenIsPostedFullScreen() throws Exception {
        saveAlarm((Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 3) % 24, 0, false, "Wake up");
        Intent fired = shadowOf(next(MAIN).operation).getSavedIntent();
        // Throws on startForegroundService, as the platform does when the app may not start a
        // foreground service from the background.
        ContextWrapper inBackground = new ContextWrapper(app) {
            @Override
            public ComponentName startForegroundService(Intent service) {
                throw new ForegroundServiceStartNotAllowedException("app is in the background");
            }
        };
        // The receiver is called directly with the scheduled intent, and then gets the same
        // one-second wait as fire.
        new AlarmReceiver().onReceive(inBackground, fired);
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        int id = fired.getIntExtra("alarmId", -1);
        // The fallback notification is posted under the alarm's id and carries the ring screen as
        // its full-screen intent.
        Notification ring = shadowOf(notifications).getNotification(id);
        assertNotNull(notifications.getNotificationChannel(ring.getChannelId()));
        Intent open = shadowOf(ring.fullScreenIntent).getSavedIntent();
        RingActivity screen = Robolectric.buildActivity(RingActivity.class, open).setup().get();
        waitFor(() -> screen.alarmEntity != null);
        assertEquals("Wake up", screen.getBinding().labelText.getText().toString());
        screen.getBinding().dismissButton.performClick();
        // Dismissing from that screen removes the fallback notification.
        waitFor(() -> shadowOf(notifications).getNotification(id) == null);
    }

    @Test
    public void ringingStartsInTheForegroundEvenWhenNotificationsWereRevokedMeanwhile() throws Exception {
        saveAlarm((Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 3) % 24, 0, false);
        next(MAIN).operation.send();
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent start = shadowOf(app).getNextStartedService();
        // The permission is revoked after the start intent is queued but before the service is
        // created; the service must still go into the foreground and start the player.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        AlarmService service = Robolectric.buildService(AlarmService.class, start).create().startCommand(0, 1).get();
        waitFor(() -> shadowOf(service).getLastForegroundNotification() != null);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player(service)).getState());
    }
}
