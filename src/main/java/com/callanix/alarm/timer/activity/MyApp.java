/*
 * Application that takes its singletons from a component manager, then sets up app-wide state: a
 * static instance, a shared-preferences handle stored on AppHelper, and an app-open ad object that
 * observes both activity callbacks and the process lifecycle. Its onCreate applies the stored
 * night mode and language, which Android runs before any activity of the app is created.
 */
package com.callanix.alarm.timer.activity;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.activity.tasks.SingletonComponent;

import com.callanix.alarm.timer.ads.GAppOpen;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dispatch.DispatchingCallback;

import app.ads.AppHelper;

import kotlin.jvm.internal.Intrinsics;

import app.alarm.SharedPrefUtils;
import utils.TranslationUtils;

public final class MyApp extends Application implements GeneratedComponentManager<Object> {

    /**
     * Set in initApp and null before it runs.
     */
    public static MyApp instance;
    public GAppOpen appOpenAd;
    public SharedPrefUtils sharedPrefUtils;
    public TranslationUtils translationUtils;
    public boolean injected = false;
    /**
     * DispatchingCallback case 26 is what the manager uses to build the component.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new DispatchingCallback(this, 26));

    /**
     * The singleton fields are filled only once, but initApp runs on every call.
     */
    public final void inject() {
        if (!injected) {
            injected = true;
            SingletonComponent singletonCImpl = (SingletonComponent) componentManager.generatedComponent();
            sharedPrefUtils = (SharedPrefUtils) singletonCImpl.sharedPrefUtilsProvider.get();
            translationUtils = (TranslationUtils) singletonCImpl.translationUtilsProvider.get();
        }
        initApp();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    public final void initApp() {
        // Application's own onCreate is invoked here, reached from onCreate through inject.
        super.onCreate();
        instance = this;
        AppHelper.sharedPreferences = getSharedPreferences("MySharedPref", MODE_PRIVATE);
        GAppOpen open = new GAppOpen();
        // One GAppOpen object is registered both for activity callbacks and as a process-lifecycle
        // observer.
        registerActivityLifecycleCallbacks(open);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(open);
        appOpenAd = open;
    }

    @Override
    public final void onCreate() {
        // inject must run first, because the preference and translation fields read below are set
        // there.
        inject();
        SharedPrefUtils prefs = sharedPrefUtils;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPrefUtils");
            throw null;
        }
        // A null or unrecognised value leaves the default night mode unchanged.
        String themeMode = prefs.getUiMode();
        if (themeMode != null) {
            switch (themeMode) {
                case "NIGHT":
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    break;
                case "LIGHT":
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                    break;
                case "SYSTEM":
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                    break;
            }
        }
        TranslationUtils translation = translationUtils;
        if (translation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("translationUtils");
            throw null;
        }
        // The language is applied to the application context after the night mode.
        translation.applyLanguage(this);
    }
}
