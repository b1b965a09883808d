/*
 * Stateless static helpers for receivers and services; each takes the context it needs and keeps
 * nothing between calls. startTimerService absorbs the one refusal Android 12 can give to a
 * background foreground-service start. isServiceRunning uses getRunningServices, which on newer
 * Android reports only the caller's own services.
 */
package util;

import android.app.ActivityManager;
import android.app.ForegroundServiceStartNotAllowedException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.callanix.alarm.timer.service.TimerService;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import java.util.List;

/**
 * Helpers for receivers and services: the app's component, notification cancelling, the
 * running-service check and the timer service start; also the long-click setup of a text field's
 * end icon.
 */
public final class ServiceUtils {
    private ServiceUtils() {
    }

    /** The application's singleton component (receivers cast it to SingletonComponent). */
    public static Object entryPointFor(Context context) {
        // The Hilt-generated component of the application behind context; the caller does the
        // cast.
        return BroadcastReceiverComponentManager.generatedComponent(context);
    }

    public static void cancelNotification(Context context, int id) {
        // Cancelling an id with no notification showing has no effect.
        NotificationManagerCompat.from(context).cancel(id);
    }

    @SuppressWarnings("deprecation")
    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // MAX_VALUE asks for the whole list; only the class name is compared below, not the
        // package of the component.
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : services) {
            if (serviceClass.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /** Starts TimerService in the foreground for timerId (it rings and posts its notification). */
    public static void startTimerService(Context context, int timerId) {
        Intent intent = new Intent(context, TimerService.class);
        intent.putExtra("timerId", timerId);
        try {
            // On Android 8 (O) and later, the service must call startForeground soon after this;
            // on older versions this is a plain startService.
            ContextCompat.startForegroundService(context, intent);
        } catch (Exception e) {
            // From S, a start from the background can be refused; that case is dropped and the
            // service does not start, while any other exception is rethrown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && e instanceof ForegroundServiceStartNotAllowedException) {
                e.getMessage();
                return;
            }
            throw e;
        }
    }

    /**
     * Sets (or clears) an icon's long-click listener and makes the icon focusable, clickable and
     * long-clickable to match (the text field's end icon).
     */
    public static void applyLongClickListener(android.view.View view, android.view.View.OnLongClickListener listener) {
        view.setOnLongClickListener(listener);
        // hasOnClickListeners only sees a click listener set before this call, so set the click
        // listener first.
        boolean clickable = view.hasOnClickListeners();
        boolean longClickable = listener != null;
        view.setFocusable(clickable || longClickable);
        view.setClickable(clickable);
        view.setLongClickable(longClickable);
        // 0 is the automatic accessibility setting and 2 is no, so a view with neither listener is
        // hidden from accessibility services.
        view.setImportantForAccessibility(clickable || longClickable ? 0 : 2);
    }
}
