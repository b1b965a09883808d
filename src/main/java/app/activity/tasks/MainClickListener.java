package app.activity.tasks;

import W1.i0_2;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.callanix.alarm.timer.activity.MainActivity;
import com.callanix.alarm.timer.activity.SettingActivity;

/**
 * Click handler for MainActivity. Variant 0 completes a pending app update, and every other
 * variant opens the settings screen.
 */
public final class MainClickListener implements View.OnClickListener {
    public final int variant;
    public final MainActivity activity;

    public MainClickListener(MainActivity mainActivity, int i) {
        this.variant = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        switch (this.variant) {
            case 0:
                int i = MainActivity.DEFAULT_VALUE;
                e5.Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Completes the pending app update.
                t3.d_2 manager = mainActivity.appUpdateManager;
                // If there is no update manager, the click does nothing.
                if (manager != null) {
                    final String packageName = manager.c.getPackageName();
                    final t3.j_2 service = manager.a;
                    u3.o_2 connection = service.a;
                    // With no service connection, the request fails at once with code -9. It is
                    // logged only when the PlayCore tag allows error level.
                    if (connection == null) {
                        Object[] args = {-9};
                        i0_2 logger = t3.j_2.e;
                        logger.getClass();
                        if (Log.isLoggable("PlayCore", 6)) {
                            i0_2.l(logger.u, "onError(%d)", args);
                        }
                        x2.a_2.j(new q2.k_2(-9));
                        break;
                    } else {
                        Object[] args = {packageName};
                        t3.j_2.e.j("completeUpdate(%s)", args);
                        final L2.i taskSource = new L2.i();
                        // Both runnables report to the same task source. The update request itself
                        // runs on the connection's handler.
                        final t3.f updateRunnable = new t3.f(service, taskSource, taskSource, packageName, 1);
                        final t3.f postRunnable = new t3.f(connection, taskSource, taskSource, updateRunnable, 2);
                        connection.a().post(postRunnable);
                        break;
                    }
                } else {
                    return;
                }
            // Any variant other than 0 opens SettingActivity. Configurer 0 only checks the intent
            // and adds no extras.
            default:
                int i2 = MainActivity.DEFAULT_VALUE;
                e5.Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                IntentExtrasConfigurer intentExtrasConfigurer = new IntentExtrasConfigurer(0);
                Intent intent = new Intent(mainActivity, SettingActivity.class);
                intentExtrasConfigurer.invoke(intent);
                mainActivity.startActivity(intent, null);
                break;
        }
    }
}
