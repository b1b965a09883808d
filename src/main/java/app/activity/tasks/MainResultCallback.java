package app.activity.tasks;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import app.alarm2.AlarmPermissions;
import app.alarm2.AppSettingsClickListener;
import app.alarm2.CancelClickListener;
import app.dialog.DurationDialog;
import com.callanix.alarm.timer.R;
import com.callanix.alarm.timer.activity.MainActivity;
import com.google.android.gms.internal.ads.md;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

/**
 * Shared callback for MainActivity. In f, variant 0 handles an activity result and any other
 * variant a boolean permission result. e handles the review-info task.
 */
public final class MainResultCallback implements e.b_2, h3.i, L2.d_2 {
    public final int variant;
    public final MainActivity activity;

    public MainResultCallback(MainActivity mainActivity, int i) {
        this.variant = i;
        this.activity = mainActivity;
    }

    @Override
    public void f(Object obj) {
        MainActivity mainActivity = this.activity;
        switch (this.variant) {
            case 0:
                e.a_2 result = (e.a_2) obj;
                int i = MainActivity.DEFAULT_VALUE;
                e5.Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                e5.Intrinsics.checkNotNullParameter(result, "result");
                DurationDialog durationDialog = mainActivity.permissionDialog;
                int i2 = result.t;
                // The dialog's switch mirrors the outcome. A missing dialog or binding only skips
                // that update.
                if (durationDialog != null) {
                    md binding = (md) durationDialog.digits;
                    if (binding != null) {
                        ((SwitchCompat) binding.w).setChecked(i2 == -1);
                    }
                }
                // -1 is Activity.RESULT_OK. Anything else, including a cancel, shows the denial
                // toast.
                if (i2 == -1) {
                    mainActivity.checkNotificationPermission();
                } else {
                    Toast.makeText(mainActivity, mainActivity.getResources().getString(R.string.app_permission_denied), 0).show();
                }
                break;
            default:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                int i3 = MainActivity.DEFAULT_VALUE;
                e5.Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                DurationDialog durationDialog2 = mainActivity.permissionDialog;
                if (durationDialog2 != null) {
                    md binding2 = (md) durationDialog2.digits;
                    if (binding2 != null) {
                        ((SwitchCompat) binding2.v).setChecked(booleanValue);
                    }
                }
                if (booleanValue) {
                    mainActivity.checkNotificationPermission();
                } else {
                    int sdkInt = Build.VERSION.SDK_INT;
                    boolean showSettingsDialog;
                    // The TextUtils.equals test always holds for these two identical strings. So
                    // below API 33 the settings dialog is always offered.
                    if (sdkInt >= 33 || !TextUtils.equals("android.permission.POST_NOTIFICATIONS", "android.permission.POST_NOTIFICATIONS")) {
                        // Offer the app settings when no rationale is to be shown.
                        if (sdkInt >= 32) {
                            showSettingsDialog = !E.d_2.a(mainActivity, "android.permission.POST_NOTIFICATIONS");
                        } else if (sdkInt == 31) {
                            showSettingsDialog = !E.c_2.b(mainActivity, "android.permission.POST_NOTIFICATIONS");
                        } else {
                            showSettingsDialog = !E.b_2.c(mainActivity, "android.permission.POST_NOTIFICATIONS");
                        }
                    } else {
                        showSettingsDialog = true;
                    }
                    // A denial with no rationale due leaves the app settings screen as the route
                    // to grant the permission.
                    if (showSettingsDialog) {
                        AlarmPermissions alarmPermissions = mainActivity.getPermissionManager();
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

    // Launches the in-app review flow once the review info is available.
    @Override
    public void e(L2.q_2 task) {
        int i = MainActivity.DEFAULT_VALUE;
        MainActivity mainActivity = this.activity;
        e5.Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        e5.Intrinsics.checkNotNullParameter(task, "task");
        // A failed review-info task is ignored and no flow is launched.
        if (task.j()) {
            y3.a_2 result = (y3.a_2) task.h();
            s2.m_2 sessionManager = mainActivity.sessionManager;
            // sessionManager must already be set when this runs, or checkNotNull throws.
            e5.Intrinsics.checkNotNull(sessionManager);
            e5.Intrinsics.checkNotNull(result);
            y3.b_2 reviewInfo = (y3.b_2) result;
            final L2.q_2 flowTask;
            // When reviewInfo.u is set, no screen is started and the flow task is already complete
            // with a null result.
            if (reviewInfo.u) {
                flowTask = x2.a_2.k(null);
            } else {
                final Intent intent = new Intent(mainActivity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", reviewInfo.t);
                intent.putExtra("window_flags", mainActivity.getWindow().getDecorView().getWindowSystemUiVisibility());
                final Handler handler = (Handler) sessionManager.v;
                final L2.i taskCompletionSource = new L2.i();
                // The flow task is the one from taskCompletionSource, the same source that is
                // handed to the result receiver.
                intent.putExtra("result_receiver", new y3.c_2(handler, taskCompletionSource));
                mainActivity.startActivity(intent);
                flowTask = taskCompletionSource.a;
            }
            e5.Intrinsics.checkNotNullExpressionValue(flowTask, "launchReviewFlow(...)");
            flowTask.b(new F0.p_2(27));
        }
    }
}
