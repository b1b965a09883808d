/*
 * Drives the stopwatch tab through its buttons and the notification's actions, then checks the
 * tab, the prefs, the laps list and the notification against each other. Each click takes the
 * intent the button started and hands it to one StopWatchService, built on first use and kept for
 * the rest of the test. The test then pumps the main looper with real sleeps until a condition
 * holds, because the service's work and the laps table update on other threads. openStopwatchTab
 * refreshes fragment, views and prefs together, so after a reopen every helper reads the newest
 * activity. Running and paused are told apart by the notification's ongoing flag, and its title is
 * read by inflating its custom content view.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ads.AppHelper;
import app.alarm.SharedPrefUtils;
import app.binding.FragmentStopwatchBinding;
import app.stopwatch.work.StopwatchLap;

import com.callanix.alarm.timer.activity.MainActivity;
import com.callanix.alarm.timer.db.AppDatabase;
import com.callanix.alarm.timer.service.StopWatchService;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The stopwatch tab (MainActivity "pos" 3) as a user drives it: its buttons and the notification's
 * actions send intents to StopWatchService, run here in one service instance; the tab follows the
 * prefs and the laps table. The app times the stopwatch with System.currentTimeMillis (the real clock
 * under Robolectric), so the tests compare the shown times with the stored ones, not fixed values.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp") // room for the header and two lap rows under the ring
public class StopwatchFragmentTest {
    /**
     * View ids read with text() from a row of the laps list; the same three ids serve the header
     * row and the stored lap rows.
     */
    private static final int LAP_NUMBER = 0x7f0a0143, LAP_TIME = 0x7f0a0144, ACCUMULATED = 0x7f0a0031;
    private Application app;
    private StopwatchFragment fragment;
    private FragmentStopwatchBinding views;
    private SharedPrefUtils prefs;
    /**
     * Built by the first deliver() and reused, so every intent in a test reaches the same service
     * instance and its in-memory state; JUnit makes a new test object per test, so each test
     * starts with null.
     */
    private ServiceController<StopWatchService> service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppDatabase.INSTANCE = null; // the process-wide database would outlive each test's files
        openStopwatchTab();
    }

    private void openStopwatchTab() {
        // setup() takes the activity through create, start and resume, so the fragment's views
        // exist before the looper is idled.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("pos", 3)).setup().get();
        // Gives fragment transactions and posted work 100 ms of main-looper time, so the tab's
        // fragment is attached before the search below.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // Scans every attached fragment; after a reopen this replaces the field with the new
        // activity's fragment.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof StopwatchFragment) fragment = (StopwatchFragment) f;
        }
        // Binding and prefs are fetched again with the fragment, so the helpers never read a stale
        // activity's views.
        views = fragment.getBinding();
        prefs = fragment.getSharedPrefUtils();
    }

    /** Clicks a real button, runs the intent it sent in the service and waits until done. */
    private void click(View button, BooleanSupplier done) {
        // performClick runs the listener at once, but Robolectric only records the service start
        // it asks for and does not run it, so the intent is delivered by hand.
        button.performClick();
        // getNextStartedService pops the oldest recorded start, so each click uses up exactly its
        // own intent.
        deliver(shadowOf(app).getNextStartedService(), done);
    }

    private void deliver(Intent sent, BooleanSupplier done) {
        // Fails at once when the click sent nothing, rather than behind a timeout.
        assertNotNull(sent);
        // The first intent also serves as the service's own intent; create() runs onCreate once,
        // and later deliveries reuse that instance.
        if (service == null) service = Robolectric.buildService(StopWatchService.class, sent).create();
        // Calls onStartCommand directly, with flags 0 and start id 1 every time.
        service.get().onStartCommand(sent, 0, 1);
        waitFor(done);
    }

    /** Runs the main looper while the IO coroutines and Room's LiveData work, up to 5 s. */
    private static void waitFor(BooleanSupplier done) {
        // The 10 ms sleeps give background threads real time, since idling the looper alone does
        // not run them; the loop gives up without failing, leaving the caller's assertions to
        // report it.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(10);
        }
        // One more 50 ms of looper time after the condition holds, so updates posted just after
        // it, such as a list diff or relayout, land before the assertions.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
    }

    private static void sleep(long ms) {
        // An interrupt fails the test instead of cutting the wait short.
        try { Thread.sleep(ms); } catch (InterruptedException e) { throw new AssertionError(e); }
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private Notification notification() {
        // Reads the shadow's record of the notification under the service's id; it is null once
        // cancelled.
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(StopWatchService.NOTIFICATION_ID);
    }

    private boolean notified(boolean running) {
        Notification n = notification();
        // True only when a notification exists and its ongoing flag matches the wanted state; the
        // tests use ongoing for running and not ongoing for paused.
        return n != null && ((n.flags & Notification.FLAG_ONGOING_EVENT) != 0) == running;
    }

    private String title(Notification n) {
        // Inflates the RemoteViews content view into real views and reads one view's text from it.
        return text(n.contentView.apply(app, null), 0x7f0a0244);
    }

    private PendingIntent action(Notification n, String title) {
        // Matches an action by its visible title; contentEquals compares against the CharSequence
        // title directly.
        for (Notification.Action a : n.actions) if (title.contentEquals(a.title)) return a.actionIntent;
        throw new AssertionError("no action " + title);
    }

    private int rows() {
        // Counts adapter items: a header row plus one row per stored lap, and nothing when no lap
        // is stored, so one lap press gives 2 and a reset gives 0.
        return fragment.getListAdapter().getItemCount();
    }

    private String shownTime() {
        // Joins the two display texts with a dot so the result can be compared with
        // AppHelper.formatDuration; a reset shows 00:00.00.
        return views.mainDisplay.getText() + "." + views.subDisplay.getText();
    }

    @Test
    public void startWaitLapLapListsTwoLapsWithTheirTimes() {
        // Waits for the ongoing notification, which appears only once the service has handled the
        // start.
        click(views.startButton, () -> notified(true));
        assertEquals("Pause", views.startButton.getText().toString());
        assertEquals(View.VISIBLE, views.lapButton.getVisibility());
        // Real sleeps, because the app reads System.currentTimeMillis; each lap is then at least
        // 30 ms long.
        sleep(30);
        // One stored lap plus the header row gives two rows.
        click(views.lapButton, () -> rows() == 2);
        sleep(30);
        // Also waits for all three rows to be laid out, since the checks below read child views.
        click(views.lapButton, () -> rows() == 3 && views.lapsRecyclerView.getChildCount() == 3);

        List<?> items = fragment.getListAdapter().getCurrentList(); // header row, then laps newest first
        // Newest first, so index 1 is the second lap and index 2 the first.
        StopwatchLap second = (StopwatchLap) items.get(1), first = (StopwatchLap) items.get(2);
        // The first lap starts from zero, so its own time equals its running total.
        assertTrue(first.accumulated >= 30 && first.currentLap == first.accumulated);
        assertTrue(second.currentLap >= 30);
        // Each total is the previous total plus the lap's own time: a first lap of 31 ms and a
        // second of 33 ms give 64 ms.
        assertEquals(second.accumulated, first.accumulated + second.currentLap);
        // The prefs keep the total at the last lap; the header works out the lap under way from
        // it.
        assertEquals(second.accumulated, prefs.getLastLapTime());
        // The ring keeps one entry per stored lap, not counting the header.
        assertEquals(2, views.progressBar.laps.size());

        assertEquals(3, views.lapsRecyclerView.getChildCount());
        assertEquals("03", text(views.lapsRecyclerView.getChildAt(0), LAP_NUMBER)); // the lap under way
        for (int i = 1; i <= 2; i++) {
            View row = views.lapsRecyclerView.getChildAt(i);
            StopwatchLap lap = (StopwatchLap) items.get(i);
            // Rows 1 and 2 show laps 02 and 01, padded to two digits.
            assertEquals("0" + (3 - i), text(row, LAP_NUMBER));
            assertEquals(AppHelper.formatDuration(lap.currentLap), text(row, LAP_TIME));
            assertEquals(AppHelper.formatDuration(lap.accumulated), text(row, ACCUMULATED));
        }
    }

    @Test
    public void pauseKeepsTheElapsedTimeAndStartResumesFromIt() {
        click(views.startButton, () -> notified(true));
        sleep(30);
        // A second press of the same button pauses; the notification stays but loses its ongoing
        // flag.
        click(views.startButton, () -> notified(false));
        assertEquals("Start", views.startButton.getText().toString());
        assertEquals(View.GONE, views.lapButton.getVisibility());
        assertEquals(View.VISIBLE, views.resetButton.getVisibility());
        // The prefs hold the elapsed time frozen at the pause.
        long kept = prefs.getElapsedTime();
        assertTrue(kept >= 30);
        assertEquals(AppHelper.formatDuration(kept), shownTime());

        // 30 ms of real time and 2 s of looper time pass while paused; neither the stored time nor
        // the shown time may move.
        sleep(30);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(kept, prefs.getElapsedTime());
        assertEquals(AppHelper.formatDuration(kept), shownTime());

        // The span from just before the click to just after it bounds what the resume can add:
        // kept 35 ms and a 40 ms span allow 35 to 75.
        long resumedAt = System.currentTimeMillis();
        click(views.startButton, () -> notified(true));
        long sinceResume = System.currentTimeMillis() - resumedAt;
        long elapsed = prefs.getElapsedTime();
        assertTrue(elapsed >= kept && elapsed <= kept + sinceResume); // the paused span is not counted
    }

    @Test
    public void resetClearsTimeAndLaps() {
        click(views.startButton, () -> notified(true));
        sleep(30);
        // Waits for the stored lap and also for the title that counts it, so the reset does not
        // race the lap's update.
        click(views.lapButton, () -> rows() == 2 && title(notification()).equals("Lap 2"));
        // Reset empties the list completely, header row included.
        click(views.resetButton, () -> rows() == 0);

        assertEquals(0L, prefs.getElapsedTime());
        assertEquals(0L, prefs.getStartTime());
        assertEquals(0L, prefs.getLastLapTime());
        assertEquals("00:00.00", shownTime());
        assertTrue(views.progressBar.laps.isEmpty());
        assertEquals(View.GONE, views.resetButton.getVisibility());
        assertEquals(View.GONE, views.lapButton.getVisibility());
        assertEquals("Start", views.startButton.getText().toString());
        // Reset ends the service through stopSelf, which its shadow records.
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertNull(notification());
    }

    @Test
    public void notificationPauseActionPauses() throws Exception {
        click(views.startButton, () -> notified(true));
        // A tap on the notification body opens MainActivity back on this tab; the intent is read
        // from the PendingIntent's shadow.
        Intent open = shadowOf(notification().contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(3, open.getIntExtra("pos", -1));

        // send() only records a service start under Robolectric, so the intent is delivered by
        // hand, as with a click.
        action(notification(), "Pause").send();
        deliver(shadowOf(app).getNextStartedService(), () -> notified(false));

        // The pause leaves a positive frozen time, and the tab shows that same value.
        assertTrue(!prefs.isStopwatchRunning() && prefs.getElapsedTime() > 0);
        assertEquals(AppHelper.formatDuration(prefs.getElapsedTime()), shownTime());
        assertEquals("Start", views.startButton.getText().toString());
        assertEquals("Paused", title(notification()));
        // action() throws when a title is missing, so these two calls check that the paused
        // notification offers Start and Reset.
        action(notification(), "Start");
        action(notification(), "Reset");
    }

    @Test
    public void notificationLapActionRecordsALapAndItsTitleCountsTheStoredLaps() throws Exception {
        click(views.startButton, () -> notified(true));
        // Before any lap the title already names lap 1, the lap under way.
        assertEquals("Lap 1", title(notification()));
        for (int lap = 1; lap <= 2; lap++) {
            // A short real gap between the laps.
            sleep(10);
            action(notification(), "Lap").send();
            // Copied into an effectively final local so the lambda can read it.
            int laps = lap;
            // After lap n there are n stored laps plus the header, n + 1 rows, and the title names
            // lap n + 1.
            deliver(shadowOf(app).getNextStartedService(),
                    () -> rows() == laps + 1 && title(notification()).equals("Lap " + (laps + 1)));
            assertEquals(lap + 1, rows());
            assertEquals("Lap " + (lap + 1), title(notification()));
        }
    }

    @Test
    public void lapWhilePausedRecordsNothing() {
        click(views.startButton, () -> notified(true));
        click(views.startButton, () -> notified(false));
        views.lapButton.performClick(); // hidden while paused; its listener sends nothing either
        // The hidden button's click started no service.
        assertNull(shadowOf(app).getNextStartedService());
        // Clears the paused notification, so the wait below shows that the service handled the lap
        // intent and posted again.
        app.getSystemService(NotificationManager.class).cancelAll();
        // Sends the lap action straight to the service, as the notification would, to check that
        // the service itself ignores it while paused.
        deliver(new Intent(app, StopWatchService.class).setAction("com.callanix.alarm.timer.ACTION_LAP_STOPWATCH"),
                () -> notification() != null);
        // A one-element array acts as a counter the lambda can change; 30 polls bound the wait to
        // about 0.3 s.
        int[] polls = {30};
        waitFor(() -> --polls[0] < 0 || rows() > 0); // a short wait for a stray lap row
        assertEquals(0, rows());
        // No lap total was stored either.
        assertEquals(0L, prefs.getLastLapTime());
        assertEquals("Paused", title(notification()));
    }

    @Test
    public void reopenedTabShowsThePausedTimeLapsAndHeader() {
        click(views.startButton, () -> notified(true));
        sleep(30);
        click(views.lapButton, () -> rows() == 2);
        sleep(20);
        // Pauses after one lap, leaving a total that runs past the last lap.
        click(views.startButton, () -> notified(false));
        // Keeps the display text from before the activity is recreated.
        String shown = shownTime();

        openStopwatchTab(); // a new MainActivity on the stopwatch tab
        // One stored lap gives the header and that lap, two children once laid out.
        waitFor(() -> views.lapsRecyclerView.getChildCount() == 2);
        assertEquals(shown, shownTime());
        assertEquals("Start", views.startButton.getText().toString());
        assertEquals(View.VISIBLE, views.resetButton.getVisibility());
        assertEquals(View.GONE, views.lapButton.getVisibility());
        assertEquals(2, views.lapsRecyclerView.getChildCount());
        View header = views.lapsRecyclerView.getChildAt(0);
        long elapsed = prefs.getElapsedTime();
        assertEquals(AppHelper.formatDuration(elapsed), text(header, ACCUMULATED));
        // The header's lap time is the time since the last lap: the total minus the stored
        // last-lap total.
        assertEquals(AppHelper.formatDuration(elapsed - prefs.getLastLapTime()), text(header, LAP_TIME));
        // With one lap stored, the header shows lap 02.
        assertEquals("02", text(header, LAP_NUMBER));
    }
}
