/*
 * Sets up a text view whose constructor first fetches SharedPrefUtils through generatedComponent,
 * then builds the handler and a ViewTask given this view and code 6. generatedComponent creates
 * the ViewComponentManager on first use, which is that constructor lookup. getSharePrefUtils
 * returns the field and throws UninitializedPropertyAccessException while it is null, so passing
 * null to setSharePrefUtils makes later reads fail.
 */
package com.callanix.alarm.timer.my_view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.activity.tasks.ViewComponent;

import app.alarm.SharedPrefUtils;

import kotlin.jvm.internal.Intrinsics;

import tasks.ViewTask;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view backed by SharedPrefUtils, taken from the Hilt singleton component in the constructor.
 * The injected flag limits that lookup to one per instance. Its tick task goes through a
 * main-looper handler, so it runs on the UI thread.
 */
public final class StopwatchAccumulatedTime extends AppCompatTextView implements GeneratedComponentManager {
    public ViewComponentManager componentManager;
    public boolean injected;
    public SharedPrefUtils sharePrefUtils;

    public final ViewTask tickTask;
    public final Handler handler;

    public StopwatchAccumulatedTime(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (!this.injected) {
            this.injected = true;
            // The casts assume generatedComponent returns a ViewComponent; any other component
            // type fails with ClassCastException.
            this.sharePrefUtils = (SharedPrefUtils) ((ViewComponent) generatedComponent()).singletonCImpl.sharedPrefUtilsProvider.get();
        }
        this.handler = new Handler(Looper.getMainLooper());
        this.tickTask = new ViewTask(this, 6);
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }

    public final SharedPrefUtils getSharePrefUtils() {
        SharedPrefUtils stopwatchPrefs = this.sharePrefUtils;
        if (stopwatchPrefs != null) {
            return stopwatchPrefs;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sharePrefUtils");
        // The call above always throws, so this line is never reached; it only ends the method
        // without a return value.
        throw null;
    }

    public final void setSharePrefUtils(SharedPrefUtils stopwatchPrefs) {
        this.sharePrefUtils = stopwatchPrefs;
    }
}
