/*
 * Drives the timers tab of MainActivity through its FAB, keypad dialog and row buttons, and checks
 * the adapter's TimerEntity items, the alarms set with AlarmManager and the notification the
 * timers keep posted. setUp allows exact alarms on the shadow, clears the database singleton and
 * opens the tab with "pos" 2, and every helper reads the fragment found there. Background work is
 * awaited by polling: waitFor pumps the main looper with real sleeps and fails with a message when
 * the condition never holds. row() forces a layout first, because the RecyclerView has no children
 * until it is laid out.
 */
package app.ui;

import static org.junit.Assert.*;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import app.binding.FragmentTimerBinding;
import app.dialog.DurationDialog;
import app.timer.work.TimerEntity;

import com.callanix.alarm.timer.R;
import com.callanix.alarm.timer.activity.MainActivity;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TimersFragmentTest {
    private MainActivity activity;
    private TimersFragment fragment;

    @Before
    public void setUp() {
        // Makes canScheduleExactAlarms report true on the shadow for this test.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // The database singleton outlives a test's application: start each test with a new one.
        com.callanix.alarm.timer.db.AppDatabase.INSTANCE = null;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("pos", 2);
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // Looks the tab up in the activity's fragment container.
        fragment = (TimersFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    static void waitFor(BooleanSupplier condition) {
        // At most 100 rounds of 50 ms looper time and a 20 ms real sleep, about 2 s of wall time,
        // so threads off the main looper get to run.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        // Checked once more after the loop, so a condition that never holds fails here with this
        // message.
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    private RecyclerView list() {
        // binding is a lazy value read with getValue(); the list is its RecyclerView.
        return ((FragmentTimerBinding) fragment.binding.getValue()).recyclerView;
    }

    /** The first row's view of the given id (laid out). */
    private View row(int id) {
        // Runs a layout pass on every call, so the row reflects the newest adapter data.
        list().measure(1000, 2000);
        list().layout(0, 0, 1000, 2000);
        // Always row 0: each test holds at most one timer.
        return list().getChildAt(0).findViewById(id);
    }

    private TimerEntity item() {
        // Reads the adapter's first item, the model that row 0 shows.
        return (TimerEntity) fragment.timerAdapter.getItem(0);
    }

    /** Opens the keypad with the FAB and types the digits. */
    private DurationDialog keypad(int... digits) {
        ((FragmentTimerBinding) fragment.binding.getValue()).fab.performClick();
        DurationDialog dialog = (DurationDialog) ShadowDialog.getLatestDialog();
        // Digit d is typed with keys[d], so ivD1 types 0 and ivD2 types 1; the keypad test shows
        // this, where ivD1, ivD1, ivD6 give 5 000 ms.
        int[] keys = {R.id.ivD1, R.id.ivD2, R.id.ivD3, R.id.ivD4, R.id.ivD5, R.id.ivD6, R.id.ivD7, R.id.ivD8, R.id.ivD9, R.id.ivD10};
        for (int d : digits) dialog.findViewById(keys[d]).performClick();
        return dialog;
    }

    /** Adds a running timer through the keypad. */
    private TimerEntity addTimer(int... digits) {
        // tv_update is the keypad's start button, which stays disabled while the duration is zero.
        keypad(digits).findViewById(R.id.tv_update).performClick();
        // Waits for the new timer to reach the adapter through the database.
        waitFor(() -> list().getAdapter().getItemCount() == 1);
        return item();
    }

    @Test
    public void keypadAddsScheduledTimer() {
        // Digits 1, 3, 0 read as 1:30, so 90 000 ms.
        TimerEntity timer = addTimer(1, 3, 0);
        assertEquals(90_000L, timer.totalDuration);
        assertTrue(timer.isRunning);
        AlarmManager am = activity.getSystemService(AlarmManager.class);
        waitFor(() -> shadowOf(am).peekNextScheduledAlarm() != null);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(am).peekNextScheduledAlarm();
        // The alarm fires at the timer's end, its start time plus the full duration.
        assertEquals(timer.startTime + 90_000L, alarm.getTriggerAtMs());
        // the running-timer notification
        android.app.NotificationManager nm = activity.getSystemService(android.app.NotificationManager.class);
        // Waits only for a notification under that id to be posted.
        waitFor(() -> shadowOf(nm).getNotification(23092000) != null);
    }

    @Test
    public void pauseThenStartKeepsRemainingTime() {
        // 5, 0, 0 reads as 5:00, so 300 000 ms.
        addTimer(5, 0, 0);
        // The toggle pauses a running timer.
        row(R.id.ic_toggle).performClick();
        waitFor(() -> !item().isRunning);
        // runningTime holds the time already run at the pause.
        long ran = item().runningTime;
        assertTrue(ran > 0L);
        row(R.id.ic_toggle).performClick();
        waitFor(() -> item().isRunning);
        TimerEntity t = item();
        // Resuming keeps runningTime and moves startTime, so the time left does not change.
        assertEquals(ran, t.runningTime);
        AlarmManager am = activity.getSystemService(AlarmManager.class);
        // The new alarm fires at the new start plus the time left: 300 000 ms in all with 2 000 ms
        // run sets it 298 000 ms after the resume.
        waitFor(() -> shadowOf(am).peekNextScheduledAlarm() != null
                && shadowOf(am).peekNextScheduledAlarm().getTriggerAtMs() == t.startTime + 300_000L - ran);
    }

    @Test
    public void resetRestoresDurationAndDeleteRemoves() {
        // 1, 0, 0 is one minute.
        addTimer(1, 0, 0);
        AlarmManager am = activity.getSystemService(AlarmManager.class);
        waitFor(() -> shadowOf(am).peekNextScheduledAlarm() != null);
        row(R.id.ic_reset).performClick();
        // Reset stops the timer and clears the time run.
        waitFor(() -> !item().isRunning && item().runningTime == 0L);
        // Lets the row's display catch up before it is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The row shows the whole duration again, as HH:MM:SS.
        assertEquals("00:01:00", ((android.widget.TextView) row(R.id.timer_view)).getText().toString());
        // The reset timer's alarm is cancelled.
        waitFor(() -> shadowOf(am).peekNextScheduledAlarm() == null);
        // the running-timer notification now offers Resume and Reset
        android.app.NotificationManager nm = activity.getSystemService(android.app.NotificationManager.class);
        waitFor(() -> shadowOf(nm).getNotification(23092000) != null && shadowOf(nm).getNotification(23092000).actions.length == 2);
        // Deleting removes the item, and with no timer left the notification goes too.
        row(R.id.ic_delete).performClick();
        waitFor(() -> list().getAdapter().getItemCount() == 0);
        waitFor(() -> shadowOf(nm).getNotification(23092000) == null);
    }

    @Test
    public void keypadTakesSixDigitsAndStartsOnlyAboveZero() {
        // Opens the keypad with no digits typed.
        DurationDialog dialog = keypad();
        View start = dialog.findViewById(R.id.tv_update);
        // Start stays disabled while the duration is zero.
        assertFalse(start.isEnabled());
        dialog.findViewById(R.id.ivD1).performClick();
        dialog.findViewById(R.id.ivD1).performClick();
        // Two zeros still make zero.
        assertFalse(start.isEnabled());
        dialog.findViewById(R.id.ivD6).performClick();
        assertTrue(start.isEnabled());
        // 0, 0, 5 reads as five seconds.
        assertEquals(5_000L, dialog.getTotalMillis());
        // ivDell removes the last digit, leaving only zeros.
        dialog.findViewById(R.id.ivDell).performClick();
        assertFalse(start.isEnabled());
        // at most six digits, HHMMSS
        for (int key : new int[] {R.id.ivD2, R.id.ivD3, R.id.ivD4, R.id.ivD5, R.id.ivD6}) dialog.findViewById(key).performClick();
        // After the delete, 0, 0, 1, 2, 3, 4, 5 have been typed; the first six fill HHMMSS as
        // 00:12:34, and the seventh, 5, is dropped.
        assertEquals((12 * 60 + 34) * 1000L, dialog.getTotalMillis());
        assertEquals("1", ((android.widget.TextView) dialog.findViewById(R.id.rv_minute_tens)).getText().toString());
    }

    @Test
    public void renameRefusesEmptyLabelAndStoresTrimmedOne() {
        // 1, 0 is ten seconds.
        addTimer(1, 0);
        // Tapping the label opens the rename dialog.
        row(R.id.timer_label).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        android.widget.EditText input = dialog.findViewById(R.id.et_label);
        // A label of spaces only counts as empty.
        input.setText("   ");
        dialog.findViewById(R.id.done_button).performClick();
        assertEquals(activity.getString(R.string.empty_label_error), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The dialog stays open after the refusal.
        assertTrue(dialog.isShowing());
        input.setText(" Tea ");
        dialog.findViewById(R.id.done_button).performClick();
        assertFalse(dialog.isShowing());
        // The label is stored without its surrounding spaces.
        waitFor(() -> "Tea".equals(item().label));
        waitFor(() -> "Tea".equals(((android.widget.TextView) row(R.id.timer_label)).getText().toString()));
    }
}
