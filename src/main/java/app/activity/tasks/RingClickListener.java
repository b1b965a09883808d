/*
 * Handles clicks on RingActivity by broadcasting an alarm action to AlarmActionReceiver. Variant 0
 * sends the dismiss action and any other value sends the snooze action. Both broadcasts carry the
 * activity's alarmId.
 */
package app.activity.tasks;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.view.View;

import com.callanix.alarm.timer.activity.RingActivity;
import com.callanix.alarm.timer.receiver.alarm.AlarmActionReceiver;

public final class RingClickListener implements View.OnClickListener {
    public final int variant;
    public final RingActivity activity;

    public RingClickListener(RingActivity ringActivity, int variant) {
        this.variant = variant;
        this.activity = ringActivity;
    }

    @Override
    public final void onClick(View view) {
        RingActivity ringActivity = this.activity;
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(ringActivity, "this$0");
                // The explicit receiver class makes this broadcast go only to AlarmActionReceiver,
                // whatever other receivers listen for the action.
                Intent intent = new Intent(ringActivity, AlarmActionReceiver.class);
                // alarmId is read from the activity at click time, so the broadcast carries
                // whatever value that field holds at that moment.
                intent.putExtra("alarmId", ringActivity.alarmId);
                intent.setAction("com.callanix.alarm.timer.ACTION_ALARM_DISMISS");
                ringActivity.sendBroadcast(intent);
                break;
            default:
                Intrinsics.checkNotNullParameter(ringActivity, "this$0");
                Intent intent2 = new Intent(ringActivity, AlarmActionReceiver.class);
                intent2.putExtra("alarmId", ringActivity.alarmId);
                // This broadcast is built the same way as the dismiss one and differs only in its
                // action string.
                intent2.setAction("com.callanix.alarm.timer.ACTION_ALARM_SNOOZED");
                ringActivity.sendBroadcast(intent2);
                break;
        }
    }
}
