/*
 * Countdown timer that, when it finishes, broadcasts the dismiss action for one alarm to
 * AlarmActionReceiver through the owning service.
 */
package app.alarm;

import android.content.Intent;
import android.os.CountDownTimer;

import com.callanix.alarm.timer.receiver.alarm.AlarmActionReceiver;
import com.callanix.alarm.timer.service.AlarmService;

public final class AlarmAutoDismissTimer extends CountDownTimer {
    public final int alarmId;
    public final AlarmService service;

    public AlarmAutoDismissTimer(AlarmService service, int id, long millisAfter) {
        // Ticks once a second, but onTick does nothing; only the finish time matters.
        super(millisAfter, 1000L);
        this.service = service;
        this.alarmId = id;
    }

    @Override
    public final void onFinish() {
        AlarmService alarmService = this.service;
        // The intent names its target class, so only AlarmActionReceiver gets this broadcast.
        Intent intent = new Intent(alarmService, AlarmActionReceiver.class);
        intent.putExtra("alarmId", this.alarmId);
        intent.setAction("com.callanix.alarm.timer.ACTION_ALARM_DISMISS");
        alarmService.sendBroadcast(intent);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
