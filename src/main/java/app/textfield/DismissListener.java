/*
 * When the dropdown popup closes, marks the delegate as just dismissed at the current time and
 * animates it to the closed state, so toggleDropdown ignores a tap that arrives within 300 ms.
 */
package app.textfield;

import android.widget.AutoCompleteTextView;

public final class DismissListener implements AutoCompleteTextView.OnDismissListener {
    public final DropdownMenuDelegate owner;

    public DismissListener(DropdownMenuDelegate dropdownMenuDelegate) {
        this.owner = dropdownMenuDelegate;
    }

    @Override
    public final void onDismiss() {
        DropdownMenuDelegate delegate = this.owner;
        delegate.justDismissed = true;
        delegate.lastDismissTime = System.currentTimeMillis();
        delegate.animateDropdown(false);
    }
}
