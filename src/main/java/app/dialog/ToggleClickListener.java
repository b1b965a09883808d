/*
 * Handles taps on one of two permission switches, chosen by mode: 0 for exact alarms and any other
 * value for notifications. When the permission is missing it asks the host MainActivity to request
 * it and unchecks the switch. When the permission is granted it checks the switch.
 */
package app.dialog;

import android.os.Build;
import android.view.View;

import app.alarm.AlarmPermissions;

import com.callanix.alarm.timer.activity.MainActivity;

import actions.DialogHost;
import dialog.PermissionDialogBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleClickListener implements View.OnClickListener {
    public final int mode;
    public final AlarmPermissions permissions;
    public final DialogHost host;
    /**
     * The host's activity is cast to MainActivity on the request paths, so it must be one there,
     * or a ClassCastException is thrown.
     */
    public final PermissionDialogBinding binding;

    public ToggleClickListener(AlarmPermissions alarmPermissions,
            DialogHost host,
            PermissionDialogBinding binding,
            int mode) {
        this.mode = mode;
        this.permissions = alarmPermissions;
        this.host = host;
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0:
                if (!this.permissions.canScheduleExactAlarms()) {
                    ((MainActivity) this.host.activity)
                            .getPermissionManager()
                            .requestExactAlarmPermission(
                                    ((MainActivity) this.host.activity)
                                            .permissionLauncher);
                    // Unchecked right away; within this listener the switch is only checked on a
                    // tap made after the permission check passes.
                    this.binding.exactAlarmSwitch.setChecked(false);
                } else {
                    this.binding.exactAlarmSwitch.setChecked(true);
                }
                return;
            default: {
                if (!this.permissions.areNotificationsEnabled()) {
                    MainActivity mainActivity = (MainActivity) this.host.activity;
                    mainActivity.getPermissionManager();
                    androidx.activity.result.ActivityResultLauncher launcher = mainActivity.notificationLauncher;
                    Intrinsics.checkNotNullParameter(launcher, "launcher");
                    // The runtime notification permission request exists only from API 33; on
                    // older versions nothing is launched, but the switch is still unchecked.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        launcher.launch("android.permission.POST_NOTIFICATIONS");
                    }
                    this.binding.notificationSwitch.setChecked(false);
                } else {
                    this.binding.notificationSwitch.setChecked(true);
                }
                return;
            }
        }
    }
}
