/*
 * Settings screen that wires its back, language, rate, share and privacy buttons to
 * SettingClickListener cases 0 to 4. It shows the stored language name and a theme label. "NIGHT"
 * and "LIGHT" map to fixed labels, and "SYSTEM" follows the night bits of the current
 * configuration. The dark-mode switch is checked only when the stored mode is "NIGHT".
 */
package com.callanix.alarm.timer.activity;

import android.content.res.Configuration;
import android.os.Bundle;

import app.activity.tasks.BindingFactory;
import app.activity.tasks.SettingClickListener;
import app.activity.tasks.ThemedActivity;

import app.binding.ActivitySettingBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

import settings.CheckedChangeListener;

/**
 * Activity for app settings
 */
public final class SettingActivity extends ThemedActivity {

    public static final int DEFAULT_VALUE = 0;

    public final Lazy bindingLazy;

    public SettingActivity() {
        BindingFactory bindingFactory = new BindingFactory(this, 6);
        bindingLazy = LazyKt.lazy(bindingFactory);
    }

    public final ActivitySettingBinding getBinding() {
        return (ActivitySettingBinding) bindingLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().rootView);

        getBinding().backButton.setOnClickListener(new SettingClickListener(this, 0));

        getBinding().languageButton.setOnClickListener(new SettingClickListener(this, 1));
        ActivitySettingBinding languageBinding = getBinding();
        // "English" is used both when the key is absent and when the stored value is null.
        String languageName = getSharedPrefUtils().prefs.getString("languageNameTrans", "English");
        languageBinding.languageText.setText(languageName != null ? languageName : "English");

        String themeMode = getSharedPrefUtils().getUiMode();
        if (themeMode != null) {
            switch (themeMode) {
                case "NIGHT":
                    getBinding().themeText.setText(getResources().getString(2131952212));
                    break;
                case "LIGHT":
                    getBinding().themeText.setText(getResources().getString(2131952203));
                    break;
                case "SYSTEM": {
                    // Masks out everything but the night bits; when they read
                    // UI_MODE_NIGHT_UNDEFINED, neither branch runs and the label keeps its layout
                    // text.
                    int nightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                    if (nightMode == Configuration.UI_MODE_NIGHT_NO) {
                        getBinding().themeText.setText(getResources().getString(2131952203));
                    } else if (nightMode == Configuration.UI_MODE_NIGHT_YES) {
                        getBinding().themeText.setText(getResources().getString(2131952212));
                    }
                    break;
                }
            }
        }

        ActivitySettingBinding switchBinding = getBinding();
        // areEqual accepts null, so a null mode or "SYSTEM" leaves the switch unchecked even when
        // the configuration is dark.
        boolean isNight = Intrinsics.areEqual(getSharedPrefUtils().getUiMode(), "NIGHT");
        // The checked state is set before the listener is attached, so this initial value is not
        // reported to CheckedChangeListener case 1.
        switchBinding.darkModeSwitch.setChecked(isNight);
        getBinding().darkModeSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this, 1));

        getBinding().rateButton.setOnClickListener(new SettingClickListener(this, 2));

        getBinding().shareButton.setOnClickListener(new SettingClickListener(this, 3));

        getBinding().privacyButton.setOnClickListener(new SettingClickListener(this, 4));
    }
}
