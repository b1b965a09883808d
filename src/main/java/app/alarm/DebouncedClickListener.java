/*
 * Wraps a click callback so that a click arriving less than one second after the last accepted
 * click is dropped, and an accepted click passes its view to the callback.
 */
package app.alarm;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class DebouncedClickListener implements View.OnClickListener {
    public final Function1 clickTarget;

    public final int minIntervalMillis;

    public long lastClickTime;

    public DebouncedClickListener(Function1 clickTarget) {
        this.clickTarget = clickTarget;
        this.minIntervalMillis = 1000;
    }

    @Override
    public final void onClick(View v) {
        if (System.currentTimeMillis() - lastClickTime < minIntervalMillis) {
            return;
        }
        // Only accepted clicks update the timestamp, so rapid taps never extend the blocked
        // period.
        lastClickTime = System.currentTimeMillis();
        clickTarget.invoke(v);
    }
}
