/*
 * Broadcast receiver tied to one owner at construction. onReceive ignores the context and intent
 * and only stops the owner, either through the service's stopRingtoneAndService or by finishing
 * the activity.
 */
package receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.callanix.alarm.timer.service.AlarmService;
import com.callanix.alarm.timer.service.TimerService;

/**
 * Runtime-registered stop receiver; kind picks the owner: 11 AlarmService, 12 TimerService,
 * 4 the ring screen (closed).
 */
public final class StopReceiver extends BroadcastReceiver {
    public final Object owner;
    public final int kind;

    public StopReceiver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 11:
                ((AlarmService) this.owner).stopRingtoneAndService();
                return;
            case 12:
                ((TimerService) this.owner).stopRingtoneAndService();
                return;
            // Kind 4 and every other kind land here, so the owner must be an Activity.
            default:
                ((Activity) this.owner).finish();
                return;
        }
    }
}
