/*
 * Listener that runs once an activity's Context exists. Kinds 0 to 9 perform field injection: most
 * call the activity's own inject, while kind 8 fills the splash fields directly from the singleton
 * component. Every other kind prepares AppCompat instead. It installs the delegate as the
 * inflater's factory, then passes the restored state bundle to the delegate's onCreate.
 */
package app.activity.tasks;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.alarm.AlarmPermissions;
import utils.TranslationUtils;
import app.alarm.SharedPrefUtils;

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
 * Runs once an activity's context is available: kinds 0 to 9 inject that activity's fields, any
 * other kind installs AppCompat's layout inflater factory. Each kind must come with an activity of
 * the matching class, or the cast throws ClassCastException.
 */
public final class ContextAvailableCallback implements OnContextAvailableListener {
    public final int kind;
    public final AppCompatActivity activity;

    public ContextAvailableCallback(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (kind) {
            // Each inject call is the activity's own method; this listener only picks the class to
            // cast to.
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
                if (!splash.getInjected()) {
                    // The flag is set before the lookups, so a lookup that throws still leaves it
                    // true and no retry happens on a later call.
                    splash.setInjected(true);
                    // All injected values come from the singleton component's providers.
                    SingletonComponent component = ((ActivityComponent) splash.generatedComponent()).singletonCImpl;
                    splash.sharedPrefUtils = (SharedPrefUtils) component.sharedPrefUtilsProvider.get();
                    splash.translationUtils = (TranslationUtils) component.translationUtilsProvider.get();
                    AlarmPermissions alarmPermissions = (AlarmPermissions) component.alarmPermissionsProvider.get();
                }
                return;
            }
            case 9: ((VibrationPickerActivity) activity)     .inject();return;
            // Any id outside 0 to 9 takes this branch.
            default: {
                // Installs the AppCompat layout inflater factory
                final AppCompatActivity appCompatActivity = activity;
                // The delegate supplies both the context for the inflater and the target of the
                // onCreate call below.
                final AppCompatDelegate delegate = appCompatActivity.getDelegate();
                final AppCompatDelegate delegateImpl = delegate;
                final LayoutInflater from = LayoutInflater.from(delegateImpl.getContextForDelegate());
                // LayoutInflater rejects a second factory, so setFactory2 runs only while none is
                // installed. An existing factory is left in place.
                if (from.getFactory() == null) {
                    // The delegate itself serves as Factory2, so inflated views pass through
                    // AppCompat's view creation.
                    from.setFactory2((LayoutInflater.Factory2) delegateImpl);
                }
                else {
                    boolean isDelegateFactory = from.getFactory2() instanceof LayoutInflater.Factory2;
                }
                // consumeRestoredStateForKey returns the bundle saved under this key once and then
                // forgets it, and it returns null on a fresh start. The registry must already have
                // restored its state, or this call throws IllegalStateException.
                android.os.Bundle state = appCompatActivity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
                // The delegate's onCreate receives that bundle, which may be null.
                delegate.onCreate(state);
                return;
            }
        }
    }
}
