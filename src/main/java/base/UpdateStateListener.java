/*
 * Receives in-app update install-state changes and acts only on the downloaded state by calling
 * the activity's showUpdateSnackbar. Pending, downloading, failed and other states are ignored.
 */
package base;

import com.callanix.alarm.timer.activity.MainActivity;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

/** Flexible-update progress: once the update is downloaded, MainActivity offers to install it. */
public final class UpdateStateListener implements InstallStateUpdatedListener {
    public final MainActivity activity;

    public UpdateStateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateUpdate(InstallState state) {
        // Each DOWNLOADED report calls showUpdateSnackbar again; nothing here remembers an earlier
        // call.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            activity.showUpdateSnackbar();
        }
    }
}
