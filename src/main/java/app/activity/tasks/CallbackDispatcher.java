package app.activity.tasks;

import android.app.PendingIntent;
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
import scheduler.AlarmController;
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
import com.google.android.material.internal.ClippableRoundedCornerLayout;
import com.google.android.material.search.SearchView;
import com.google.android.play.core.appupdate.AppUpdateInfo;

import java.util.Calendar;
import java.util.List;
import java.util.WeakHashMap;

// Shared one-argument callback; kind selects the owner type and the action run on it.
public final class CallbackDispatcher implements Function1<Object, Unit> {
    public final Object target;
    public final int kind;

    /**
     * The constructor does not check that target matches kind; a mismatch surfaces as a
     * ClassCastException only when invoke runs.
     */
    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Always returns Unit. Kinds 0 to 10 each have a branch; any other kind, not just 11, is
     * treated as a TimerReceiver callback.
     */
    @Override
    public final Unit invoke(Object obj) {
        // View.GONE, applied to an empty-state group whenever the submitted list has items.
        int finalGroupVisibility = 8;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                View it = (View) obj;
                Object owner = target;
                int i = AddCityActivity.RESULT_CODE;
                Intrinsics.checkNotNullParameter((AddCityActivity) owner, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                SearchView search = ((AddCityActivity) owner).getBinding().searchView;
                // Skipped while the search view's state is already SHOWN or SHOWING, so repeated
                // clicks leave it as it is.
                if (!search.getCurrentTransitionState().equals(SearchView.TransitionState.SHOWN) && !search.getCurrentTransitionState().equals(SearchView.TransitionState.SHOWING)) {
                    search.show();
                }
                return unit;
            }
            case 1: {
                // Lists go straight to the adapter here, with no empty-state handling, unlike the
                // fragment kinds below.
                List list = (List) obj;
                Object recv = target;
                int i = LanguageActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter((LanguageActivity) recv, "this$0");
                Intrinsics.checkNotNullParameter(list, "it");
                ((LanguageActivity) recv).getAdapter().submitList(list);
                return unit;
            }
            case 2: {
                AppUpdateInfo result = (AppUpdateInfo) obj;
                Object ra = target;
                int i = MainActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter((MainActivity) ra, "this$0");
                Intrinsics.checkNotNullParameter(result, "appUpdateInfo");
                // The flexible update flow starts only when an update is available and allowed;
                // otherwise control falls through to the install-status check.
                if (result.updateAvailability() == 2) {
                    if (result.isUpdateTypeAllowed(0)) {
                        try {
                            Intrinsics.checkNotNull(((MainActivity) ra).appUpdateManager);
                            int requestCode = ((MainActivity) ra).updateRequestCode;
                            // AppUpdateType.FLEXIBLE (0); the library starts each result at most once.
                            ((MainActivity) ra).appUpdateManager.startUpdateFlowForResult(result, 0, (MainActivity) ra, requestCode);
                        } catch (IntentSender.SendIntentException e) {
                            e.getMessage();
                        }
                        // Once the flow is allowed this branch returns whether or not the send
                        // succeeded, so the install-status check below is skipped.
                        return unit;
                    }
                }
                // Reached when no flexible update can start; install status 11 (DOWNLOADED) shows the snackbar.
                if (result.installStatus() == 11) {
                    ((MainActivity) ra).showUpdateSnackbar();
                }
                return unit;
            }
            case 3: {
                AlarmEntity note = (AlarmEntity) obj;
                Object homeActivity = target;
                int i = RingActivity.NO_VALUE;
                Intrinsics.checkNotNullParameter((RingActivity) homeActivity, "this$0");
                // With no alarm, the activity only broadcasts the dismiss action for its stored
                // alarmId, and no layout is set.
                if (note == null) {
                    RingActivity ringActivity = (RingActivity) homeActivity;
                    android.content.Intent intent = new android.content.Intent(ringActivity, AlarmActionReceiver.class);
                    intent.putExtra("alarmId", ((RingActivity) homeActivity).alarmId);
                    intent.setAction("com.callanix.alarm.timer.ACTION_ALARM_DISMISS");
                    ringActivity.sendBroadcast(intent);
                } else {
                    ((RingActivity) homeActivity).alarmEntity = note;
                    ((RingActivity) homeActivity).setContentView(((RingActivity) homeActivity).getBinding().root);
                    // findViewById can find the view only after setContentView above has attached
                    // the binding root.
                    View isChecked = ((RingActivity) homeActivity).findViewById(com.callanix.alarm.timer.R.id.main);
                    MergedListener closebtn = new MergedListener(28);
                    ViewCompat.setOnApplyWindowInsetsListener(isChecked, closebtn);
                    // Posted to the main looper, so it runs after this callback returns rather
                    // than inline.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new RingRunnable(((RingActivity) homeActivity), 12, handler));
                    AlarmEntity alarm = ((RingActivity) homeActivity).alarmEntity;
                    if (alarm == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("alarmEntity");
                        throw null;
                    }
                    // Snooze is shown only while enabled and under the limit; with maxSnoozeCount
                    // 3, a count of 0 to 2 shows it and 3 hides it.
                    if (alarm.snoozeEnabled && alarm.currentSnooze < alarm.maximumSnooze) {
                        ((RingActivity) homeActivity).getBinding().snoozeButton.setVisibility(0);
                    } else {
                        ViewExtensions.hide(((RingActivity) homeActivity).getBinding().snoozeButton);
                    }
                    ActivityRingBinding binding = ((RingActivity) homeActivity).getBinding();
                    AlarmEntity labelSource = ((RingActivity) homeActivity).alarmEntity;
                    if (labelSource == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("alarmEntity");
                        throw null;
                    }
                    String str = labelSource.label;
                    // An empty label falls back to a string resource; a null label would throw
                    // here because length() is called on it directly.
                    binding.labelText.setText(str.length() == 0 ? ((RingActivity) homeActivity).getResources().getString(2131951991) : str);
                    ((RingActivity) homeActivity).getBinding().dismissButton.setOnClickListener(new RingClickListener((RingActivity) homeActivity, 0));
                    ((RingActivity) homeActivity).getBinding().snoozeButton.setOnClickListener(new RingClickListener((RingActivity) homeActivity, 1));
                    // Calendar.HOUR_OF_DAY, from 0 to 23 in the default time zone.
                    int hour = Calendar.getInstance().get(11);
                    // Five buckets each pick their own drawable: 5–7, 8–11, 12–17, 18–19, and the
                    // rest; for example, hour 21 and hour 3 share one.
                    int imageRes = 5 <= hour && hour < 8 ? 2131230849 : (8 > hour || hour >= 12) ? (12 > hour || hour >= 18) ? (18 > hour || hour >= 20) ? 2131230852 : 2131230850 : 2131230848 : 2131230851;
                    ((RingActivity) homeActivity).getBinding().timeImage.setImageResource(imageRes);
                }
                return unit;
            }
            case 4: {
                List list2 = (List) obj;
                Object ringtonePickerAdapter = target;
                int i = RingtonePickerActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter((RingtonePickerActivity) ringtonePickerAdapter, "this$0");
                Intrinsics.checkNotNullParameter(list2, "it");
                ((RingtonePickerActivity) ringtonePickerAdapter).getAdapter().submitList(list2);
                return unit;
            }
            case 5: {
                List list3 = (List) obj;
                Object view = target;
                int i = VibrationPickerActivity.defaultValue;
                Intrinsics.checkNotNullParameter((VibrationPickerActivity) view, "this$0");
                Intrinsics.checkNotNullParameter(list3, "it");
                ((VibrationPickerActivity) view).getAdapter().submitList(list3);
                return unit;
            }
            case 6: {
                View v = (View) obj;
                Object onClick = target;
                // target must itself be a Function1; the view is forwarded to it unchanged.
                Intrinsics.checkNotNullParameter((Function1) onClick, "$onSafeClick");
                Intrinsics.checkNotNullParameter(v, "v");
                ((Function1) onClick).invoke(v);
                return unit;
            }
            case 7: {
                List f = (List) obj;
                Object homeAdapter = target;
                Intrinsics.checkNotNullParameter((AlarmListFragment) homeAdapter, "this$0");
                // The empty-state group is shown only for an empty list; the adapter receives the
                // list either way.
                Group group = ((FragmentAlarmBinding) ((AlarmListFragment) homeAdapter).binding.getValue()).group;
                // A null list fails here, before the adapter is touched.
                Intrinsics.checkNotNull(f);
                group.setVisibility(f.isEmpty() ? 0 : finalGroupVisibility);
                AlarmListAdapter alarmAdapter = ((AlarmListFragment) homeAdapter).adapter;
                if (alarmAdapter != null) {
                    alarmAdapter.submitList(f);
                    return unit;
                }
                // Reached only when adapter was never assigned, which throws instead of dropping
                // the list.
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            case 8: {
                List list4 = (List) obj;
                Object cityAdapter = target;
                Intrinsics.checkNotNullParameter((CityListFragment) cityAdapter, "this$0");
                Group group2 = ((FragmentClockBinding) ((CityListFragment) cityAdapter).binding.getValue()).group;
                Intrinsics.checkNotNull(list4);
                group2.setVisibility(list4.isEmpty() ? 0 : finalGroupVisibility);
                // The placeholder row is prepended after the emptiness test, so the group reflects
                // only real cities. It goes into a copy, so a list delivered again gets one header
                // only. Two cities submit 3 rows; zero cities show the group and still submit 1
                // row.
                List rows = new java.util.ArrayList(list4);
                rows.add(0, new CityEntity(0, 0, ""));
                WorldClockAdapter cityListAdapter = ((CityListFragment) cityAdapter).adapter;
                if (cityListAdapter != null) {
                    cityListAdapter.submitList(rows);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            case 9: {
                List list5 = (List) obj;
                Object timersFragment = target;
                Intrinsics.checkNotNullParameter((TimersFragment) timersFragment, "this$0");
                Group group3 = ((FragmentTimerBinding) ((TimersFragment) timersFragment).binding.getValue()).group;
                Intrinsics.checkNotNull(list5);
                group3.setVisibility(list5.isEmpty() ? 0 : finalGroupVisibility);
                TimerAdapter timerAdapter = ((TimersFragment) timersFragment).timerAdapter;
                if (timerAdapter != null) {
                    timerAdapter.submitList(list5);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            case 10: {
                TimerEntity time = (TimerEntity) obj;
                Object timerStart = target;
                int i = TimerActionReceiver.DEFAULT_ID;
                Intrinsics.checkNotNullParameter((TimerActionReceiver) timerStart, "this$0");
                AlarmController timerAlarm = ((TimerActionReceiver) timerStart).timerActions;
                if (timerAlarm != null) {
                    // The timer is scheduled before the notification is refreshed; both fields
                    // must be set, and a missing one throws rather than being skipped.
                    timerAlarm.schedule(time);
                    TimerNotifier timerNotification = ((TimerActionReceiver) timerStart).timerService;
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
            default: {
                // Same steps as kind 10, but for TimerReceiver; this branch also receives any kind
                // without its own case.
                TimerEntity timerEntity = (TimerEntity) obj;
                Object timerPause = target;
                int i = TimerReceiver.DEFAULT_ID;
                Intrinsics.checkNotNullParameter((TimerReceiver) timerPause, "this$0");
                AlarmController timerAlarm = ((TimerReceiver) timerPause).timerActions;
                if (timerAlarm != null) {
                    timerAlarm.schedule(timerEntity);
                    TimerNotifier timerNotification = ((TimerReceiver) timerPause).timerService;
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
