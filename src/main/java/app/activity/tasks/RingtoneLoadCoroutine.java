package app.activity.tasks;

import V3.u0_2;

import android.net.Uri;

import app.alarm2.AlarmSoundPlayer;
import app.ads.ipc.AppHelper;
import app.util.DrawableLoader;
import com.callanix.alarm.timer.activity.RingtonePickerActivity;
import com.callanix.alarm.timer.service.AlarmService;
import com.callanix.alarm.timer.service.TimerService;

/**
 * Coroutine that previews ringtoneUri in the picker. i builds a fresh instance with the same
 * activity and uri for each launch.
 */
public final class RingtoneLoadCoroutine extends X4.g_2 implements d5.Function2 {
    public final RingtonePickerActivity activity;
    public final String ringtoneUri;

    public RingtoneLoadCoroutine(RingtonePickerActivity ringtonePickerActivity, String str, V4.Continuation continuation) {
        super(2, continuation);
        this.activity = ringtonePickerActivity;
        this.ringtoneUri = str;
    }

    @Override
    public final V4.Continuation i(V4.Continuation continuation, Object obj) {
        return new RingtoneLoadCoroutine(this.activity, this.ringtoneUri, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        n5.v_2 scope = (n5.v_2) obj;
        RingtoneLoadCoroutine coroutine = (RingtoneLoadCoroutine) i((V4.Continuation) obj2, scope);
        S4.Unit unit = S4.Unit.INSTANCE;
        coroutine.k(unit);
        return unit;
    }

    // Previews the ringtone unless the timer or alarm service is already playing.
    @Override
    public final Object k(Object obj) {
        u0_2.D(obj);
        RingtonePickerActivity ringtonePickerActivity = this.activity;
        if (!DrawableLoader.isServiceRunning(ringtonePickerActivity, TimerService.class) && !DrawableLoader.isServiceRunning(ringtonePickerActivity, AlarmService.class)) {
            AlarmSoundPlayer alarmSoundPlayer = ringtonePickerActivity.ringtoneManager;
            if (alarmSoundPlayer != null) {
                Uri parse = Uri.parse(this.ringtoneUri);
                // Plays at 100 with the flag false, using element 0 of the vibration pattern
                // values built for this activity.
                alarmSoundPlayer.play(parse, new Integer(100), Boolean.FALSE, (long[]) T4.k_2.Z(AppHelper.buildVibrationPatterns(ringtonePickerActivity).values(), 0));
            } else {
                // ringtoneManager must be set before the coroutine runs. Otherwise this throws
                // instead of skipping the preview.
                e5.Intrinsics.throwUninitializedPropertyAccessException("ringtoneManager");
                throw null;
            }
        }
        return S4.Unit.INSTANCE;
    }
}
