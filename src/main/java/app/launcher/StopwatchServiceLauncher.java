/*
 * Static helper that sends the given action string to StopWatchService in an explicit intent
 * through startService; the service interprets the action.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;


import com.callanix.alarm.timer.service.StopWatchService;

/** Sends a stopwatch action (start, pause, reset, lap) to StopWatchService. */
public final class StopwatchServiceLauncher {
    private StopwatchServiceLauncher() {
    }

    public static void sendAction(Context context, String action) {
        Intent intent = new Intent(context, StopWatchService.class);
        intent.setAction(action);
        context.startService(intent);
    }
}
