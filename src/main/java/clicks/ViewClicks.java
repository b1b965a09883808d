/*
 * Static helper that wraps an action in a DebouncedClickListener and sets it as the view's click
 * listener, replacing any earlier listener.
 */
package clicks;

import android.view.View;

import app.alarm.DebouncedClickListener;

import kotlin.jvm.functions.Function1;

/** Sets a debounced click action (one click per second) on a view. */
public final class ViewClicks {
    private ViewClicks() {
    }

    public static void setClickAction(View view, Function1 action) {
        view.setOnClickListener(new DebouncedClickListener(action));
    }
}
