package com.callanix.alarm.timer;

/**
 * The build constants the Android Gradle plugin would generate (a release build).
 */
public final class BuildConfig {
   public static final boolean DEBUG = false;
}
