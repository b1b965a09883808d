/*
 * Routes one-argument callbacks from activities, fragments and receivers to the action each one
 * needs, chosen by an integer kind that is fixed at construction along with the object to act on.
 * Kinds 0 to 10 each cast the target to one owner type, and any other kind falls to the
 * timer-receiver branch, so a target of the wrong type fails with a ClassCastException. Six
 * branches pass a delivered list to the owner's adapter, and three of those also show an
 * empty-state group when the list is empty. The others open a search view, start or announce an
 * app update, build the ringing screen, forward a click, or reschedule a timer and refresh its
 * notification.
 */
package app.activity.tasks;

import android.content.IntentSender;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.constraintlayout.widget.Group;

import app.alarm.ui.AlarmListAdapter;
import app.alarm.ui.TimerAdapter;
import app.alarm.ui.WorldClockAdapter;
import androidx.core.view.ViewCompat;
import alarm.AlarmEntity;
import app.binding.ActivityRingBinding;
import app.binding.FragmentAlarmBinding;
import app.binding.FragmentClockBinding;
import app.binding.FragmentTimerBinding;
import city.CityEntity;
import extensions.ViewExtensions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.notification.TimerNotifier;
import scheduler.TimerScheduler;
import app.timer.work.TimerEntity;
import app.ui.AlarmListFragment;
import app.ui.CityListFragment;
import app.ui.TimersFragment;
import com.callanix.alarm.timer.activity.AddCityActivity;
import com.callanix.alarm.timer.activity.LanguageActivity;
import com.callanix.alarm.timer.activity.MainActivity;
import com.callanix.alarm.timer.activity.RingActivity;
import com.callanix.alarm.timer.activity.RingtonePickerActivity;
import com.callanix.alarm.timer.activity.VibrationPickerActivity;
import com.callanix.alarm.timer.receiver.alarm.AlarmActionReceiver;
import com.callanix.alarm.timer.receiver.timer.TimerActionReceiver;
import com.callanix.alarm.timer.receiver.timer.TimerReceiver;
import com.google.android.material.search.SearchView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.util.Calendar;
import java.util.List;

// Shared one-argument callback; kind selects the owner type and the action run on it.
public final class CallbackDispatcher implements Function1<Object, Unit> {
    /**
     * Owner the selected branch acts on. Its runtime type must match what the kind's branch casts
     * to, or invoke throws before doing any work.
     */
    public final Object target;
    /**
     * Selects the branch. Values 0 to 10 have their own cases, and every other value, negative
     * ones included, runs the TimerReceiver branch.
     */
    public final int kind;

    /**
     * Nothing is validated here, so a mismatched target and kind only fail later, when invoke
     * runs.
     */
    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Each branch either returns Unit.INSTANCE or throws. None of them returns a value that
     * carries meaning.
     */
    @Override
    public final Unit invoke(Object obj) {
        // Applied to an empty-state group whenever the submitted list has items.
        int finalGroupVisibility = View.GONE;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                View it = (View) obj;
                Object owner = target;
                Intrinsics.checkNotNullParameter((AddCityActivity) owner, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                SearchView search = ((AddCityActivity) owner).getBinding().searchView;
                // show is skipped while the search view is already SHOWN or SHOWING, so a tap
                // during or after the opening transition does nothing.
                if (!search.getCurrentTransitionState().equals(SearchView.TransitionState.SHOWN) && !search.getCurrentTransitionState().equals(SearchView.TransitionState.SHOWING)) {
                    search.show();
                }
                return unit;
            }
            case 1: {
                List list = (List) obj;
                Object activity = target;
                Intrinsics.checkNotNullParameter((LanguageActivity) activity, "this$0");
                Intrinsics.checkNotNullParameter(list, "it");
                ((LanguageActivity) activity).getAdapter().submitList(list);
                return unit;
            }
            case 2: {
                AppUpdateInfo result = (AppUpdateInfo) obj;
                Object activity = target;
                Intrinsics.checkNotNullParameter((MainActivity) activity, "this$0");
                Intrinsics.checkNotNullParameter(result, "appUpdateInfo");
                // The flexible update flow starts only when an update is available and allowed;
                // otherwise control falls through to the install-status check.
                if (result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    if (result.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                        try {
                            // If appUpdateManager is null this throws NullPointerException, which
                            // the catch below does not handle because it only covers
                            // SendIntentException.
                            Intrinsics.checkNotNull(((MainActivity) activity).appUpdateManager);
                            int requestCode = ((MainActivity) activity).updateRequestCode;
                            // The library starts each result at most once.
                            ((MainActivity) activity).appUpdateManager.startUpdateFlowForResult(result, AppUpdateType.FLEXIBLE, (MainActivity) activity, requestCode);
                        } catch (IntentSender.SendIntentException e) {
                            e.getMessage();
                        }
                        // Once the flow is allowed this branch returns whether or not the send
                        // succeeded, so the install-status check below is skipped.
                        return unit;
                    }
                }
                // Reached when no flexible update can start; an update already downloaded shows the snackbar.
                if (result.installStatus() == InstallStatus.DOWNLOADED) {
                    ((MainActivity) activity).showUpdateSnackbar();
                }
                return unit;
            }
            case 3: {
                AlarmEntity loadedAlarm = (AlarmEntity) obj;
                Object activity = target;
                Intrinsics.checkNotNullParameter((RingActivity) activity, "this$0");
                // When the alarm could not be loaded, no ringing UI is built. Instead a dismiss
                // broadcast goes to AlarmActionReceiver, carrying the activity's own alarmId so
                // the receiver can tell which alarm it is.
                if (loadedAlarm == null) {
                    RingActivity ringActivity = (RingActivity) activity;
                    android.content.Intent intent = new android.content.Intent(ringActivity, AlarmActionReceiver.class);
                    intent.putExtra("alarmId", ((RingActivity) activity).alarmId);
                    intent.setAction("com.callanix.alarm.timer.ACTION_ALARM_DISMISS");
                    ringActivity.sendBroadcast(intent);
                } else {
                    ((RingActivity) activity).alarmEntity = loadedAlarm;
                    ((RingActivity) activity).setContentView(((RingActivity) activity).getBinding().root);
                    View mainView = ((RingActivity) activity).findViewById(com.callanix.alarm.timer.R.id.main);
                    MergedListener insetsListener = new MergedListener(28);
                    ViewCompat.setOnApplyWindowInsetsListener(mainView, insetsListener);
                    // The handler is bound to the main looper, so the posted runnable runs on the
                    // UI thread even if this callback does not.
                    Handler handler = new Handler(Looper.getMainLooper());
                    // The runnable also receives the handler itself, which it can use to post
                    // again later.
                    handler.post(new RingRunnable(((RingActivity) activity), 12, handler));
                    AlarmEntity alarm = ((RingActivity) activity).alarmEntity;
                    if (alarm == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("alarmEntity");
                        throw null;
                    }
                    // Snooze stays visible only while the alarm allows snoozing and has snoozes
                    // left. For example, with maximumSnooze 3, a currentSnooze of 2 shows the
                    // button and 3 hides it.
                    if (alarm.snoozeEnabled && alarm.currentSnooze < alarm.maximumSnooze) {
                        ((RingActivity) activity).getBinding().snoozeButton.setVisibility(View.VISIBLE);
                    } else {
                        ViewExtensions.hide(((RingActivity) activity).getBinding().snoozeButton);
                    }
                    ActivityRingBinding binding = ((RingActivity) activity).getBinding();
                    AlarmEntity labelSource = ((RingActivity) activity).alarmEntity;
                    if (labelSource == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("alarmEntity");
                        throw null;
                    }
                    String label = labelSource.label;
                    // Only an empty label is replaced by the fallback string resource; any other
                    // label is shown as stored.
                    binding.labelText.setText(label.length() == 0 ? ((RingActivity) activity).getResources().getString(2131951991) : label);
                    ((RingActivity) activity).getBinding().dismissButton.setOnClickListener(new RingClickListener((RingActivity) activity, 0));
                    ((RingActivity) activity).getBinding().snoozeButton.setOnClickListener(new RingClickListener((RingActivity) activity, 1));
                    // Calendar.getInstance uses the device's default time zone, so the hour is
                    // local wall-clock time from 0 to 23.
                    int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                    // Picks an image by hour band: 5 to 7, 8 to 11, 12 to 17 and 18 to 19 each get
                    // their own resource, and every other hour gets the last one. For example,
                    // hour 19 fails the first three tests and gets 2131230850, while hour 3 fails
                    // all of them and gets 2131230852.
                    int imageRes = 5 <= hour && hour < 8 ? 2131230849 : (8 > hour || hour >= 12) ? (12 > hour || hour >= 18) ? (18 > hour || hour >= 20) ? 2131230852 : 2131230850 : 2131230848 : 2131230851;
                    ((RingActivity) activity).getBinding().timeImage.setImageResource(imageRes);
                }
                return unit;
            }
            case 4: {
                List ringtones = (List) obj;
                Object activity = target;
                Intrinsics.checkNotNullParameter((RingtonePickerActivity) activity, "this$0");
                Intrinsics.checkNotNullParameter(ringtones, "it");
                ((RingtonePickerActivity) activity).getAdapter().submitList(ringtones);
                return unit;
            }
            case 5: {
                List patterns = (List) obj;
                Object activity = target;
                Intrinsics.checkNotNullParameter((VibrationPickerActivity) activity, "this$0");
                Intrinsics.checkNotNullParameter(patterns, "it");
                ((VibrationPickerActivity) activity).getAdapter().submitList(patterns);
                return unit;
            }
            case 6: {
                View v = (View) obj;
                Object onSafeClick = target;
                // Here the target is another callback, not a screen. This branch only forwards the
                // clicked view to it and returns.
                Intrinsics.checkNotNullParameter((Function1) onSafeClick, "$onSafeClick");
                Intrinsics.checkNotNullParameter(v, "v");
                ((Function1) onSafeClick).invoke(v);
                return unit;
            }
            case 7: {
                List alarms = (List) obj;
                Object fragment = target;
                Intrinsics.checkNotNullParameter((AlarmListFragment) fragment, "this$0");
                Group group = ((FragmentAlarmBinding) ((AlarmListFragment) fragment).binding.getValue()).group;
                // A null list throws here, before the group or the adapter is touched.
                Intrinsics.checkNotNull(alarms);
                // The group appears only for an empty list. For example, zero alarms gives VISIBLE
                // and one alarm gives GONE.
                group.setVisibility(alarms.isEmpty() ? View.VISIBLE : finalGroupVisibility);
                AlarmListAdapter alarmAdapter = ((AlarmListFragment) fragment).adapter;
                // The adapter must be assigned before the first list arrives. Otherwise the group
                // is already updated when the exception below is thrown.
                if (alarmAdapter != null) {
                    alarmAdapter.submitList(alarms);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            case 8: {
                List cities = (List) obj;
                Object fragment = target;
                Intrinsics.checkNotNullParameter((CityListFragment) fragment, "this$0");
                Group group = ((FragmentClockBinding) ((CityListFragment) fragment).binding.getValue()).group;
                // A null list throws here, before the group is touched or the header row is built.
                Intrinsics.checkNotNull(cities);
                group.setVisibility(cities.isEmpty() ? View.VISIBLE : finalGroupVisibility);
                // The placeholder row is prepended after the emptiness test, so the group reflects
                // only real cities. It goes into a copy, so a list delivered again gets one header
                // only. Two cities submit 3 rows; zero cities show the group and still submit 1
                // row.
                List rows = new java.util.ArrayList(cities);
                rows.add(0, new CityEntity(0, 0, ""));
                // The adapter must exist before this callback fires. Otherwise the built rows are
                // discarded and an exception is thrown.
                WorldClockAdapter cityListAdapter = ((CityListFragment) fragment).adapter;
                if (cityListAdapter != null) {
                    cityListAdapter.submitList(rows);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            case 9: {
                List timers = (List) obj;
                Object fragment = target;
                Intrinsics.checkNotNullParameter((TimersFragment) fragment, "this$0");
                Group group = ((FragmentTimerBinding) ((TimersFragment) fragment).binding.getValue()).group;
                Intrinsics.checkNotNull(timers);
                // As with alarms, an empty timer list shows the group and a non-empty one hides
                // it.
                group.setVisibility(timers.isEmpty() ? View.VISIBLE : finalGroupVisibility);
                TimerAdapter timerAdapter = ((TimersFragment) fragment).timerAdapter;
                // A missing adapter throws after the group's visibility has already changed.
                if (timerAdapter != null) {
                    timerAdapter.submitList(timers);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            case 10: {
                TimerEntity timer = (TimerEntity) obj;
                Object receiver = target;
                Intrinsics.checkNotNullParameter((TimerActionReceiver) receiver, "this$0");
                // The scheduler is checked first, so if it is unset nothing is scheduled and the
                // notifier is never read.
                TimerScheduler timerAlarm = ((TimerActionReceiver) receiver).timerScheduler;
                if (timerAlarm != null) {
                    // Scheduling comes before the refresh, so the notification is rebuilt only
                    // after the timer has been scheduled. If the notifier is unset, the timer
                    // stays scheduled even though an exception follows.
                    timerAlarm.schedule(timer);
                    TimerNotifier timerNotification = ((TimerActionReceiver) receiver).timerNotifier;
                    if (timerNotification != null) {
                        timerNotification.refresh();
                        return unit;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("timerNotification");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("timerAlarm");
                throw null;
            }
            // Reached for any kind other than 0 to 10. It repeats kind 10's schedule-then-refresh
            // order, but reads the fields of a TimerReceiver.
            default: {
                TimerEntity timerEntity = (TimerEntity) obj;
                Object receiver = target;
                Intrinsics.checkNotNullParameter((TimerReceiver) receiver, "this$0");
                TimerScheduler timerAlarm = ((TimerReceiver) receiver).timerScheduler;
                if (timerAlarm != null) {
                    // As in kind 10, the timer is scheduled before the notifier is checked, so a
                    // missing notifier still leaves the schedule in place.
                    timerAlarm.schedule(timerEntity);
                    TimerNotifier timerNotification = ((TimerReceiver) receiver).timerNotifier;
                    if (timerNotification != null) {
                        timerNotification.refresh();
                        return unit;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("timerNotification");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("timerAlarm");
                throw null;
            }
        }
    }
}
