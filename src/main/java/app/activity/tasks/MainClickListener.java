/*
 * Handles clicks on MainActivity, and each instance keeps a fixed variant that picks the action.
 * Variant 0 asks the activity's AppUpdateManager to finish an update. Any other value opens
 * SettingActivity through an IntentExtrasConfigurer.
 */
package app.activity.tasks;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.play.core.appupdate.AppUpdateManager;

import android.content.Intent;
import android.view.View;

import com.callanix.alarm.timer.activity.MainActivity;
import com.callanix.alarm.timer.activity.SettingActivity;

public final class MainClickListener implements View.OnClickListener {
    public final int variant;
    public final MainActivity activity;

    public MainClickListener(MainActivity mainActivity, int variant) {
        this.variant = variant;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Completes the pending app update.
                AppUpdateManager manager = mainActivity.appUpdateManager;
                // When appUpdateManager has not been set, the click returns and does nothing.
                if (manager != null) {
                    manager.completeUpdate();
                    break;
                } else {
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Variant 0 of the configurer adds no extras, so SettingActivity starts without a
                // "from" extra.
                IntentExtrasConfigurer intentExtrasConfigurer = new IntentExtrasConfigurer(0);
                Intent intent = new Intent(mainActivity, SettingActivity.class);
                intentExtrasConfigurer.invoke(intent);
                // The second argument is a null options Bundle, so the launch uses default
                // options.
                mainActivity.startActivity(intent, null);
                break;
        }
    }
}
