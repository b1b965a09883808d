/*
 * Screen for editing one alarm. In the constructor it sets up a lazy binding and an
 * AlarmViewModel, and registers three activity-result launchers for the snooze, ringtone and
 * vibration pickers. onCreate loads the alarm named by the "alarmId" extra on the IO dispatcher
 * inside the view model's scope. The three open methods pass the current alarmForm fields to their
 * picker, and each picker's result comes back through its own AlarmUpdateCallback. On resume a
 * banner is loaded and the screen is reported to AdManager by its class name, and on pause it is
 * reported again. Saving shows an interstitial first.
 */
package com.callanix.alarm.timer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import app.activity.tasks.BackPressedCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelKt;

import app.ads.AdManager;

import app.ads.AppHelper;

import androidx.lifecycle.ViewModelLazy;

import app.binding.ActivityAlarmUpdateBinding;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.observer.AlarmForm;

import utils.TranslationUtils;
import app.alarm.SharedPrefUtils;

import app.activity.tasks.ContextAvailableCallback;
import app.activity.tasks.ActivityComponent;
import app.activity.tasks.AlarmLoadedCallback;
import kotlin.Lazy;
import app.activity.tasks.AlarmUpdateCallback;
import app.activity.tasks.AlarmUpdateProvider;
import app.activity.tasks.BindingFactory;
import app.activity.tasks.SingletonComponent;
import kotlin.LazyKt;
import app.activity.tasks.ThemedActivity;

import app.alarm.AlarmViewModel;
import app.alarm.AlarmFormLoadJob;

public final class AlarmUpdateActivity extends ThemedActivity {

    public static final int REQUEST_CODE = 0;

    public boolean injected = false;

    public final ViewModelLazy viewModel;

    public final ActivityResultLauncher snoozeSettingLauncher;

    public final ActivityResultLauncher ringtonePickerLauncher;

    public final ActivityResultLauncher vibrationPickerLauncher;

    public AlarmForm alarmForm;

    public final Lazy binding;

    /**
     * Holds an AlarmForm separate from alarmForm, and is declared with no initial value.
     */
    public AlarmForm pendingAlarmUpdate;

    public final BackPressedCallback onBackPressedCallback;

    public AlarmUpdateActivity() {
        super();
        addOnContextAvailableListener(new ContextAvailableCallback(this, 1));
        AlarmUpdateProvider factoryProducer =
                new AlarmUpdateProvider(this, 0);

        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AlarmViewModel.class),
                new AlarmUpdateProvider(this, 1), factoryProducer,
                new AlarmUpdateProvider(this, 2));

        this.binding = LazyKt.lazy(new BindingFactory(this, 1));

        // Launchers are registered while the activity is being constructed, as the result API
        // requires registration before the activity is started. Callback indices 1, 2 and 3 match
        // snooze, ringtone and vibration; index 0 is kept for save.
        this.snoozeSettingLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new AlarmUpdateCallback(this, 1));

        this.ringtonePickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new AlarmUpdateCallback(this, 2));

        this.vibrationPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new AlarmUpdateCallback(this, 3));

        this.onBackPressedCallback = new BackPressedCallback(this, 2);
    }

    public final ActivityAlarmUpdateBinding getBinding() {
        Object value = binding.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (ActivityAlarmUpdateBinding) value;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());

        // An intent without an "alarmId" extra gives -1, and that value is passed on to the load
        // job unchanged.
        int alarmId = getIntent().getIntExtra("alarmId", -1);
        AlarmViewModel alarmViewModel = (AlarmViewModel) viewModel.getValue();
        AlarmLoadedCallback callback =
                new AlarmLoadedCallback(this, 0);
        // The load runs in the view model's scope, so it is cancelled only when the view model is
        // cleared, not on a configuration change; the IO dispatcher keeps it off the main thread.
        BuildersKt.launch(ViewModelKt.getViewModelScope(alarmViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                new AlarmFormLoadJob(alarmViewModel, alarmId, callback, null));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // getSimpleName can be null for anonymous or local classes, hence the null check; here it
        // gives "AlarmUpdateActivity", the same key used in onResume.
        String simpleName = Reflection.getOrCreateKotlinClass(AlarmUpdateActivity.class).getSimpleName();
        Intrinsics.checkNotNull(simpleName);
        AdManager.onScreenPaused(simpleName);
    }

    @Override
    public final void onResume() {
        super.onResume();
        String simpleName = Reflection.getOrCreateKotlinClass(AlarmUpdateActivity.class).getSimpleName();
        Intrinsics.checkNotNull(simpleName);
        // A banner is requested again on each resume, into the binding's container view.
        FrameLayout container = getBinding().container;
        Intrinsics.checkNotNullExpressionValue(container, "bannerContainer");
        AppHelper.loadBanner(this, simpleName, container);
        String resumedName = Reflection.getOrCreateKotlinClass(AlarmUpdateActivity.class).getSimpleName();
        Intrinsics.checkNotNull(resumedName);
        AdManager.onScreenResumed(resumedName);
    }

    public final void save(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The save work is passed as the interstitial's follow-up callback, with index 0, rather
        // than being run directly here.
        AppHelper.showInterstitial(this, new AlarmUpdateCallback(this, 0));
    }

    /**
     * Opening any picker before alarmForm is set throws a NullPointerException.
     */
    public final void openSnoozeSetting(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Each field read below checks alarmForm again, so all three extras come from the same
        // non-null form.
        Intent intent = new Intent(this, SnoozeSettingActivity.class);
        AlarmForm form = alarmForm;
        if (form == null) {
            Intrinsics.throwUninitializedPropertyAccessException("alarmForm");
            throw null;
        }
        intent.putExtra("snoozeEnabled", form.snoozeEnabled);
        AlarmForm form1 = alarmForm;
        if (form1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("alarmForm");
            throw null;
        }
        intent.putExtra("snoozeInterval", form1.snoozeInterval);
        AlarmForm form2 = alarmForm;
        if (form2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("alarmForm");
            throw null;
        }
        intent.putExtra("maximumSnooze", form2.maximumSnooze);
        // The picker's result is delivered to AlarmUpdateCallback index 1, which was registered in
        // the constructor.
        snoozeSettingLauncher.launch(intent);
    }

    public final void openSoundSetting(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intent intent = new Intent(this, RingtonePickerActivity.class);
        AlarmForm form = alarmForm;
        if (form == null) {
            Intrinsics.throwUninitializedPropertyAccessException("alarmForm");
            throw null;
        }
        intent.putExtra("ringtone", form.ringtone);
        AlarmForm form1 = alarmForm;
        if (form1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("alarmForm");
            throw null;
        }
        intent.putExtra("ringtoneName", form1.ringtoneName);
        // The ringtone value and its display name are sent together, and the result returns
        // through callback index 2.
        ringtonePickerLauncher.launch(intent);
    }

    public final void openVibrateSetting(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intent intent = new Intent(this, VibrationPickerActivity.class);
        AlarmForm form = alarmForm;
        if (form == null) {
            Intrinsics.throwUninitializedPropertyAccessException("alarmForm");
            throw null;
        }
        intent.putExtra("vibrate", form.vibrate);
        AlarmForm form1 = alarmForm;
        if (form1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("alarmForm");
            throw null;
        }
        intent.putExtra("vibrationPattern", form1.vibrationPattern);
        // The vibrate flag and pattern are sent together, and the result returns through callback
        // index 3.
        vibrationPickerLauncher.launch(intent);
    }

    @Override
    public final void inject() {
        // Field injection from the singleton component, done only once
        if (!injected) {
            injected = true;
            // The cast requires generatedComponent() to return an ActivityComponent; the two
            // fields filled from it are declared in ThemedActivity.
            SingletonComponent component = ((ActivityComponent) generatedComponent()).singletonCImpl;
            sharedPrefUtils = (SharedPrefUtils) component.sharedPrefUtilsProvider.get();
            translationUtils = (TranslationUtils) component.translationUtilsProvider.get();
        }
    }
}
