/*
 * Handles three kinds of MainActivity callbacks in one class: activity and permission results,
 * bottom-navigation item selection, and the in-app review info task. A permission result updates
 * the matching switch in the activity's PermissionDialog when that dialog and its binding exist.
 * It then either goes on to checkNotificationPermission or tells the user about the denial. Item
 * selection writes selectedTabPosition on the activity before it calls selectTab. The review
 * callback reads reviewManager from the activity, so that field must be set before the review-info
 * task completes.
 */
package app.activity.tasks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Build;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;


import app.alarm.AlarmPermissions;
import app.alarm.AppSettingsClickListener;
import app.alarm.CancelClickListener;
import dialog.PermissionDialog;
import dialog.PermissionDialogBinding;
import com.callanix.alarm.timer.R;
import com.callanix.alarm.timer.activity.MainActivity;

/**
 * Shared callback for MainActivity. In onActivityResult, variant 0 handles an activity result and any other
 * variant a boolean permission result. onComplete handles the review-info task.
 */
public final class MainResultCallback implements ActivityResultCallback, NavigationBarView.OnItemSelectedListener, OnCompleteListener {
    /**
     * Only onActivityResult reads variant; navigation and review callbacks behave the same for
     * every value.
     */
    public final int variant;
    public final MainActivity activity;

    public MainResultCallback(MainActivity mainActivity, int variant) {
        this.variant = variant;
        this.activity = mainActivity;
    }

    @Override
    public void onActivityResult(Object obj) {
        MainActivity mainActivity = this.activity;
        switch (this.variant) {
            case 0:
                ActivityResult result = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                PermissionDialog permissionDialog = mainActivity.permissionDialog;
                int resultCode = result.getResultCode();
                // The dialog or its binding may be null; the switch update is then skipped, but
                // the toast or follow-up check below still runs.
                if (permissionDialog != null) {
                    PermissionDialogBinding binding = (PermissionDialogBinding) permissionDialog.binding;
                    if (binding != null) {
                        // RESULT_OK turns the exact-alarm switch on, and any other code turns it
                        // off.
                        binding.exactAlarmSwitch.setChecked(resultCode == Activity.RESULT_OK);
                    }
                }
                // Anything other than RESULT_OK, including a cancel, shows the denial
                // toast.
                if (resultCode == Activity.RESULT_OK) {
                    mainActivity.checkNotificationPermission();
                } else {
                    Toast.makeText(mainActivity, mainActivity.getResources().getString(R.string.app_permission_denied), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                // This branch expects a Boolean such as a single-permission request returns, and
                // any other type fails at this cast.
                boolean granted = ((Boolean) obj).booleanValue();
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                PermissionDialog dialog = mainActivity.permissionDialog;
                if (dialog != null) {
                    PermissionDialogBinding binding2 = (PermissionDialogBinding) dialog.binding;
                    if (binding2 != null) {
                        binding2.notificationSwitch.setChecked(granted);
                    }
                }
                if (granted) {
                    // A grant goes on to the same checkNotificationPermission call as an approved
                    // exact-alarm result.
                    mainActivity.checkNotificationPermission();
                } else {
                    int sdkInt = Build.VERSION.SDK_INT;
                    boolean showSettingsDialog;
                    if (sdkInt >= Build.VERSION_CODES.TIRAMISU || !TextUtils.equals("android.permission.POST_NOTIFICATIONS", "android.permission.POST_NOTIFICATIONS")) {
                        // Offer the app settings when no rationale is to be shown.
                        if (sdkInt >= Build.VERSION_CODES.S_V2) {
                            showSettingsDialog = !ActivityCompat.shouldShowRequestPermissionRationale(mainActivity, "android.permission.POST_NOTIFICATIONS");
                        } else if (sdkInt == Build.VERSION_CODES.S) {
                            showSettingsDialog = !ActivityCompat.shouldShowRequestPermissionRationale(mainActivity, "android.permission.POST_NOTIFICATIONS");
                        } else {
                            showSettingsDialog = !ActivityCompat.shouldShowRequestPermissionRationale(mainActivity, "android.permission.POST_NOTIFICATIONS");
                        }
                    } else {
                        // Below API 33 the string comparison above is true, so this branch is
                        // taken and every denial there shows the settings dialog.
                        showSettingsDialog = true;
                    }
                    if (showSettingsDialog) {
                        AlarmPermissions alarmPermissions = mainActivity.getPermissionManager();
                        // The dialog is built anew on each denial, so repeated denials show it
                        // each time.
                        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
                        builder.setTitle(mainActivity.getResources().getString(R.string.notification_permission_label));
                        builder.setMessage(mainActivity.getResources().getString(R.string.enable_permission_from_app_settings));
                        builder.setPositiveButton(mainActivity.getResources().getString(R.string.settings), new AppSettingsClickListener(alarmPermissions, mainActivity));
                        builder.setNegativeButton(mainActivity.getResources().getString(R.string.cancel), new CancelClickListener());
                        builder.show();
                    }
                }
                break;
        }
    }

    /**
     * Bottom navigation: the same item-to-tab map as MainActivity.selectTab (0 alarm, 1 clock,
     * 2 timer, 3 stopwatch). The guard stops selectTab's setSelectedItemId from switching again.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int pos;
        switch (item.getItemId()) {
            case 2131361871: pos = 0; break;
            case 2131361953: pos = 1; break;
            case 2131362420: pos = 2; break;
            case 2131362376: pos = 3; break;
            // Ids outside these four return false, so the navigation view does not show that item
            // as selected.
            default: return false;
        }
        MainActivity main = this.activity;
        // For example, tapping the item for position 2 while selectedTabPosition is already 2
        // returns true without calling selectTab.
        if (main.selectedTabPosition != pos) {
            main.selectedTabPosition = pos;
            main.selectTab(pos);
        }
        return true;
    }

    // Launches the in-app review flow once the review info is available.
    @Override
    public void onComplete(Task task) {
        MainActivity mainActivity = this.activity;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        // A failed task ends here with no review prompt and no error shown.
        if (task.isSuccessful()) {
            ReviewInfo result = (ReviewInfo) task.getResult();
            ReviewManager reviewManager = mainActivity.reviewManager;
            // reviewManager must already be set when this runs, or checkNotNull throws.
            Intrinsics.checkNotNull(reviewManager);
            Intrinsics.checkNotNull(result);
            // The review library starts its dialog activity, or completes at once for a no-op info.
            final Task flowTask = reviewManager.launchReviewFlow(mainActivity, result);
            Intrinsics.checkNotNullExpressionValue(flowTask, "launchReviewFlow(...)");
            flowTask.addOnCompleteListener(new MergedListener(27));
        }
    }
}
