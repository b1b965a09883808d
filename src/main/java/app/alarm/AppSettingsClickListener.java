/*
 * Dialog click handler that turns the host's context package name into a settings-screen intent
 * and launches it through the stored activity, ignoring both the dialog and the button index.
 */
package app.alarm;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the system details screen for the package of settingsHost.context, whichever dialog button was
 * pressed.
 */
public final class AppSettingsClickListener implements DialogInterface.OnClickListener {
    /**
     * Read only for its context, to supply the package name in the intent's data.
     */
    public final AlarmPermissions settingsHost;
    public final Activity activity;

    public AppSettingsClickListener(AlarmPermissions settingsHost, Activity activity) {
        this.settingsHost = settingsHost;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The settings screen expects a "package:<name>" URI; the null fragment leaves nothing
        // after the name.
        intent.setData(Uri.fromParts("package", settingsHost.context.getPackageName(), null));
        // If no installed activity handles this action, startActivity throws
        // ActivityNotFoundException, which is not caught here.
        activity.startActivity(intent);
    }
}
