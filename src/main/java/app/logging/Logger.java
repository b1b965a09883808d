/*
 * Holds a tag and an int level; i writes an info message only when Android reports that tag as
 * loggable at INFO.
 */
package app.logging;

import android.util.Log;

/**
 * Tagged logger of the in-app review and service-connection code.
 */
public final class Logger {
    public final String tag;
    public final int level;

    public Logger(String tag, int level) {
        this.tag = tag;
        this.level = level;
    }

    public final void i(String message) {
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, message);
        }
    }
}
