/*
 * Reports and requests the permissions that alarms use. Each check looks at the platform level
 * first, so a permission that an older release does not have counts as granted: notification
 * posting below API 33 and exact alarms below API 31.
 */
package app.alarm

import android.Manifest
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings

class AlarmPermissions(@JvmField val context: Context) {

    fun areNotificationsEnabled(): Boolean {
        // The short-circuit means the runtime permission check only runs on API 33 and above.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
    }

    fun canScheduleExactAlarms(): Boolean {
        val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            return am.canScheduleExactAlarms()

        return true
    }

    /**
     * Below API 31 nothing is launched, so the launcher's result callback is not invoked and
     * callers should not wait for it there.
     */
    fun requestExactAlarmPermission(alarmPermissionLauncher: androidx.activity.result.ActivityResultLauncher<Intent>) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val intent = Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM).apply {
                // The package URI opens the settings screen at this app's own entry rather than at
                // a general list.
                data = Uri.parse("package:${context.packageName}")
            }
            alarmPermissionLauncher.launch(intent)
        }
    }
}
