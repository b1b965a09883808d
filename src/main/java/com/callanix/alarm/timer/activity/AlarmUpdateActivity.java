package com.callanix.alarm.timer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.C_2;
import androidx.fragment.app.G_2;
import androidx.lifecycle.N_2;

import app.ads.AdManager;

import app.ads.ipc.AppHelper;

import alarm.AlarmDaoImpl;

import app.binding.ActivityAlarmBinding;

import e.g_2;

import e5.Intrinsics;
import e5.Reflection;

import app.dispatch.D_2;
import app.dispatch.w_2;

import observer.AlarmUpdateObserver;

import prefs.DataHelper;
import app.alarm2.StopwatchPrefs;

import app.activity.tasks.ActivityBackCallback;
import tasks.ActivityComponentImpl;
import tasks.AlarmLoadedCallback;
import tasks.AlarmUpdateActivityInjector;
import app.activity.tasks.AlarmUpdateCallback;
import app.activity.tasks.AlarmUpdateProvider;
import app.activity.tasks.BindingFactory;
import tasks.SingletonComponentImpl;
import app.activity.tasks.ThemedActivity;

import viewmodel.AlarmViewModel;
import app.alarm.DefaultItemLoader;

/**
 * Alarm edit screen: it loads the alarm given by the "alarmId" extra and opens the snooze, sound
 * and vibration pickers.
 */
public final class AlarmUpdateActivity extends ThemedActivity {

    public static final int REQUEST_CODE = 0;

    public boolean injected = false;

    public final AlarmDaoImpl viewModel;

    public final g_2 snoozeSettingLauncher;

    public final g_2 ringtonePickerLauncher;

    public final g_2 vibrationPickerLauncher;

    public AlarmUpdateObserver alarmUpdateObserver;

    public final S4.f binding;

    public AlarmUpdateObserver pendingAlarmUpdate;

    public final C_2 onBackPressedCallback;

    public AlarmUpdateActivity() {
        super();
        i(new ActivityBackCallback(this, 1));
        AlarmUpdateProvider f12 =
                new AlarmUpdateProvider(this, 0);

        this.viewModel = new AlarmDaoImpl(Reflection.a(AlarmViewModel.class),
                new AlarmUpdateProvider(this, 1), f12,
                new AlarmUpdateProvider(this, 2));

        this.binding = new S4.f(new BindingFactory(this, 1));

        // Variants 1-3 of AlarmUpdateCallback go to the three launchers; variant 0 is used by
        // save().
        this.snoozeSettingLauncher = m(new G_2(3),
                new AlarmUpdateCallback(this, 1));

        this.ringtonePickerLauncher = m(new G_2(3),
                new AlarmUpdateCallback(this, 2));

        this.vibrationPickerLauncher = m(new G_2(3),
                new AlarmUpdateCallback(this, 3));

        this.onBackPressedCallback = new C_2(this, 2);
    }

    public final ActivityAlarmBinding getBinding() {
        Object value = binding.a();
        Intrinsics.d(value, "getValue(...)");
        return (ActivityAlarmBinding) value;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().e);

        // If the extra is missing, -1 is passed to the loader unchanged.
        int alarmId = getIntent().getIntExtra("alarmId", -1);
        AlarmViewModel alarmViewModel = (AlarmViewModel) viewModel.getValue();
        AlarmLoadedCallback callback =
                new AlarmLoadedCallback(this, 0);
        w_2.l(N_2.g(alarmViewModel), D_2.b, 0,
                new DefaultItemLoader(alarmViewModel, alarmId, callback, null), 2);
    }

    @Override
    public final void onPause() {
        super.onPause();
        b2.a_2 ad = AdManager.currentAd;
        // onPause and onResume both derive their key from this class, so both calls must name the
        // same class.
        String simpleName = Reflection.a(AlarmUpdateActivity.class).b();
        Intrinsics.b(simpleName);
        AdManager.notifyLoaded(simpleName);
    }

    @Override
    public final void onResume() {
        super.onResume();
        String simpleName = Reflection.a(AlarmUpdateActivity.class).b();
        Intrinsics.b(simpleName);
        FrameLayout container = getBinding().container;
        Intrinsics.d(container, "bannerContainer");
        AppHelper.loadBanner(this, simpleName, container);
        b2.a_2 ad = AdManager.currentAd;
        String resumedName = Reflection.a(AlarmUpdateActivity.class).b();
        Intrinsics.b(resumedName);
        AdManager.notifyFailed(resumedName);
    }

    /**
     * Work after the interstitial is done by AlarmUpdateCallback variant 0, not in this method.
     */
    public final void save(View view) {
        Intrinsics.e(view, "view");
        AppHelper.showInterstitial(this, new AlarmUpdateCallback(this, 0));
    }

    /**
     * Opening any picker before alarmUpdateObserver is set throws a NullPointerException.
     */
    public final void openSnoozeSetting(View view) {
        Intrinsics.e(view, "view");
        Intent intent = new Intent(this, SnoozeSettingActivity.class);
        // The field is re-read and re-checked before each extra, because it can be replaced
        // between reads.
        AlarmUpdateObserver observer = alarmUpdateObserver;
        if (observer == null) {
            Intrinsics.h("alarmUpdateObserver");
            throw null;
        }
        // The extra keys are matched by name on the receiving side, so renaming one here breaks
        // the handoff.
        intent.putExtra("snoozeEnabled", observer.snoozeEnabled);
        AlarmUpdateObserver observer1 = alarmUpdateObserver;
        if (observer1 == null) {
            Intrinsics.h("alarmUpdateObserver");
            throw null;
        }
        intent.putExtra("snoozeInterval", observer1.snoozeInterval);
        AlarmUpdateObserver observer2 = alarmUpdateObserver;
        if (observer2 == null) {
            Intrinsics.h("alarmUpdateObserver");
            throw null;
        }
        intent.putExtra("maximumSnooze", observer2.maximumSnooze);
        snoozeSettingLauncher.L(intent);
    }

    public final void openSoundSetting(View view) {
        Intrinsics.e(view, "view");
        Intent intent = new Intent(this, RingtonePickerActivity.class);
        AlarmUpdateObserver observer = alarmUpdateObserver;
        if (observer == null) {
            Intrinsics.h("alarmUpdateObserver");
            throw null;
        }
        intent.putExtra("ringtone", observer.ringtone);
        AlarmUpdateObserver observer1 = alarmUpdateObserver;
        if (observer1 == null) {
            Intrinsics.h("alarmUpdateObserver");
            throw null;
        }
        intent.putExtra("ringtoneName", observer1.ringtoneName);
        ringtonePickerLauncher.L(intent);
    }

    public final void openVibrateSetting(View view) {
        Intrinsics.e(view, "view");
        Intent intent = new Intent(this, VibrationPickerActivity.class);
        AlarmUpdateObserver observer = alarmUpdateObserver;
        if (observer == null) {
            Intrinsics.h("alarmUpdateObserver");
            throw null;
        }
        // "vibrate" and "vibrationPattern" are sent together, so the picker receives both values
        // in one intent.
        intent.putExtra("vibrate", observer.vibrate);
        AlarmUpdateObserver observer1 = alarmUpdateObserver;
        if (observer1 == null) {
            Intrinsics.h("alarmUpdateObserver");
            throw null;
        }
        intent.putExtra("vibrationPattern", observer1.vibrationPattern);
        vibrationPickerLauncher.L(intent);
    }

    @Override
    public final void inject() {
        // Field injection from the singleton component, done only once
        if (!injected) {
            injected = true;
            // Unlike AddCityActivity, only the two superclass fields are injected here.
            SingletonComponentImpl component = ((ActivityComponentImpl) (AlarmUpdateActivityInjector) b()).singletonComponent;
            stopwatchPrefs = (StopwatchPrefs) component.stopwatchPrefsProvider.get();
            dataHelper = (DataHelper) component.dataHelperProvider.get();
        }
    }
}
