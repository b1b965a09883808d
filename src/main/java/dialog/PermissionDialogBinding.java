/*
 * Every field starts null until it is assigned; the class has no behaviour of its own.
 */
package dialog;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;

/**
 * The app's view holder for layout dialog_permission:
 * root FrameLayout, panel view, notifications switch, exact-alarm switch.
 */
public final class PermissionDialogBinding {
    public FrameLayout root;
    public View panel;
    public SwitchCompat notificationSwitch;
    public SwitchCompat exactAlarmSwitch;
}
