package app.activity.tasks;

import android.view.LayoutInflater;

import app.alarm2.AlarmPermissions;
import app.alarm2.SplashDependency;
import app.alarm2.StopwatchPrefs;

import com.callanix.alarm.timer.activity.AddCityActivity;
import com.callanix.alarm.timer.activity.AlarmUpdateActivity;
import com.callanix.alarm.timer.activity.LanguageActivity;
import com.callanix.alarm.timer.activity.MainActivity;
import com.callanix.alarm.timer.activity.RingActivity;
import com.callanix.alarm.timer.activity.RingtonePickerActivity;
import com.callanix.alarm.timer.activity.SnoozeSettingActivity;
import com.callanix.alarm.timer.activity.SplashActivity;
import com.callanix.alarm.timer.activity.VibrationPickerActivity;

/**
 * One callback class serves several activities. activityBackId decides which cast and call run, so
 * each id must come with an activity of the matching class, or the cast throws ClassCastException.
 */
public final class ActivityBackCallback implements d.a_2 {
    public final int activityBackId;
    public final h.g_2 activity;

    public ActivityBackCallback(h.g_2 activity, int activityBackId) {
        this.activityBackId = activityBackId;
        this.activity = activity;
    }

    @Override
    public final void a(androidx.activity.o_2 backEvent) {
        switch (activityBackId) {
            case 0: ((AddCityActivity) activity)                .inject();return;
            case 1: ((AlarmUpdateActivity) activity)      .inject();return;
            case 2: ((ThemedActivity) activity)            .inject();return;
            case 3: ((LanguageActivity) activity)            .inject();return;
            case 4: ((MainActivity) activity)                .inject();return;
            case 5: ((RingActivity) activity)               .inject();return;
            case 6: ((RingtonePickerActivity) activity)  .inject();return;
            case 7: ((SnoozeSettingActivity) activity)       .inject();return;
            case 8: {
                // Field injection for the splash screen, done only once
                SplashActivity splash = (SplashActivity) activity;
                // The injected flag makes repeat calls return without replacing the fields that
                // were already set.
                if (!splash.injected) {
                    splash.injected = true;
                    // All injected values come from the singleton component's providers.
                    SingletonComponentImpl component = ((ActivityComponentImpl) (SplashActivityInjector) splash.b()).singletonComponent;
                    splash.stopwatchPrefs = (StopwatchPrefs) component.stopwatchPrefsProvider.get();
                    splash.splashDependency = (SplashDependency) component.splashDependencyProvider.get();
                    AlarmPermissions alarmPermissions = (AlarmPermissions) component.alarmPermissionsProvider.get();
                }
                return;
            }
            case 9: ((VibrationPickerActivity) activity)     .inject();return;
            // Any id outside 0 to 9 takes this branch.
            default: {
                // Installs the AppCompat layout inflater factory
                final h.g_2 appCompatActivity = activity;
                final h.m_2 delegate = appCompatActivity.n();
                final h.x_2 delegateImpl = (h.x_2) delegate;
                final LayoutInflater from = LayoutInflater.from(delegateImpl.D);
                // LayoutInflater rejects a second factory, so setFactory2 runs only while none is
                // installed. An existing factory is left in place.
                if (from.getFactory() == null) {
                    from.setFactory2(delegateImpl);
                }
                else {
                    boolean isDelegateFactory = from.getFactory2() instanceof h.x_2;
                }
                ((Z1.F_2) appCompatActivity.w.v).c("androidx:appcompat");
                delegate.b();
                return;
            }
        }
    }
}
