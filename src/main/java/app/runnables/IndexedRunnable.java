/*
 * Runs one of two posted jobs, chosen by kind, and casts delegate to the type that job needs.
 */
package app.runnables;

import app.textfield.DropdownMenuDelegate;
import app.textfield.ClearTextIconDelegate;

/**
 * Posted work of the end-icon delegates: 14 shows the clear-text icon again after tear-down;
 * 15 makes the dropdown icon follow whether the popup is showing after a text change.
 */
public final class IndexedRunnable implements Runnable {
    public final Object delegate;
    public final int kind;

    public IndexedRunnable(Object delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Every kind other than 14 takes the dropdown path, so delegate must then be a
        // DropdownMenuDelegate, or the cast throws ClassCastException.
        if (kind == 14) {
            ((ClearTextIconDelegate) delegate).animateToVisible(true);
            return;
        }
        DropdownMenuDelegate dropdown = (DropdownMenuDelegate) delegate;
        boolean showing = dropdown.autoCompleteTextView.isPopupShowing();
        dropdown.animateDropdown(showing);
        // justDismissed is set to whether the popup was showing when this job ran.
        dropdown.justDismissed = showing;
    }
}
