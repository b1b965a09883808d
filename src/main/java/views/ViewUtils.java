/*
 * Sets the switch on only; it grants nothing, and any checked-change listener on the switch fires.
 */
package views;

import androidx.appcompat.widget.SwitchCompat;

public final class ViewUtils {
    private ViewUtils() {
    }

    /** Shows a permission switch as granted. */
    public static void markGranted(SwitchCompat permissionSwitch) {
        permissionSwitch.setChecked(true);
    }
}
