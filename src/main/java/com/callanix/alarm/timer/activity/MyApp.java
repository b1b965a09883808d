package com.callanix.alarm.timer.activity;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.activity.tasks.SingletonComponent;

import com.callanix.alarm.timer.ads.GAppOpen;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dispatch.DispatchingCallback;

import app.ads.ipc.AppHelper;

import kotlin.jvm.internal.Intrinsics;

import app.alarm.SharedPrefUtils;
import utils.TranslationUtils;

/**
 * The application object creates the singleton component through componentManager and applies
 * stored theme and locale at startup.
 */
public final class MyApp extends Application implements GeneratedComponentManager<Object> {

    public static MyApp instance;
    public GAppOpen appOpenAd;
    public SharedPrefUtils sharedPrefUtils;
    public TranslationUtils translationUtils;
    public boolean injected = false;
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new DispatchingCallback(this, 26));

    /**
     * Only the field lookups are guarded by the flag. initApp runs on every call.
     */
    public final void inject() {
        if (!injected) {
            injected = true;
            SingletonComponent singletonCImpl = (SingletonComponent) (SingletonComponent) componentManager.generatedComponent();
            sharedPrefUtils = (SharedPrefUtils) singletonCImpl.sharedPrefUtilsProvider.get();
            translationUtils = (TranslationUtils) singletonCImpl.translationUtilsProvider.get();
        }
        initApp();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    /**
     * The super.onCreate chain happens here rather than in onCreate, so onCreate depends on
     * inject() reaching this method.
     */
    public final void initApp() {
        super.onCreate();
        instance = this;
        // Mode 0 is Context.MODE_PRIVATE.
        AppHelper.sharedPreferences = getSharedPreferences("MySharedPref", 0);
        GAppOpen open = new GAppOpen();
        registerActivityLifecycleCallbacks(open);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(open);
        appOpenAd = open;
    }

    @Override
    public final void onCreate() {
        inject();
        SharedPrefUtils prefs = sharedPrefUtils;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPrefUtils");
            throw null;
        }
        // A null or unrecognised value leaves the default night mode unchanged. The values map as
        // 2 to MODE_NIGHT_YES, 1 to MODE_NIGHT_NO, and -1 to follow system.
        String themeMode = prefs.getUiMode();
        if (themeMode != null) {
            switch (themeMode) {
                case "NIGHT":
                    AppCompatDelegate.setDefaultNightMode(2);
                    break;
                case "LIGHT":
                    AppCompatDelegate.setDefaultNightMode(1);
                    break;
                case "SYSTEM":
                    AppCompatDelegate.setDefaultNightMode(-1);
                    break;
            }
        }
        TranslationUtils translation = translationUtils;
        if (translation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("translationUtils");
            throw null;
        }
        translation.applyLanguage(this);
    }
}
