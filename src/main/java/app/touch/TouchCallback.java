/*
 * Listens to raw touches on a view and calls the dropdown delegate's toggleDropdown once per
 * finger lift.
 */
package app.touch;

import android.view.MotionEvent;
import android.view.View;

import app.textfield.DropdownMenuDelegate;

/**
 * Touch on the dropdown field: lifting the finger toggles the dropdown; the touch is not consumed.
 */
public final class TouchCallback implements View.OnTouchListener {
    public final DropdownMenuDelegate delegate;

    public TouchCallback(DropdownMenuDelegate delegate, int kind) {
        this.delegate = delegate;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            delegate.toggleDropdown();
        }
        // Returning false lets the view handle the same touch too, so its own focus and click
        // processing still happen.
        return false;
    }
}
