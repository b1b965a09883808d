package app.activity.tasks;

import app.alarm2.AlarmSoundPlayer;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import model.AlarmLabel;

import android.net.Uri;

import com.callanix.alarm.timer.activity.VibrationPickerActivity;

/**
 * Coroutine body that plays through the activity's AlarmSoundPlayer with the alarm's vibration
 * setting.
 */
public final class SilenceRingtoneCoroutine extends X4.g_2 implements Function2 {
    public final AlarmLabel settings;
    public final VibrationPickerActivity activity;

    public SilenceRingtoneCoroutine(VibrationPickerActivity activity, AlarmLabel alarm, Continuation continuation) {
        this.activity = activity;
        this.settings = alarm;
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope dispatch = (CoroutineScope) obj;
        // Builds a fresh copy bound to the given continuation, then runs it at once with Unit.
        SilenceRingtoneCoroutine cleanup = (SilenceRingtoneCoroutine) i((Continuation) obj2, dispatch);
        Unit unit = Unit.INSTANCE;
        cleanup.k(unit);
        return unit;
    }

    @Override
    public final Continuation i(Continuation continuation, Object obj) {
        return new SilenceRingtoneCoroutine(this.activity, this.settings, continuation);
    }

    @Override
    public final Object k(Object obj) {
        V3.u0_2.D(obj);
        AlarmSoundPlayer player = this.activity.ringtoneManager;
        // Throws if the activity's ringtoneManager was never assigned, instead of skipping
        // playback.
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ringtoneManager");
            throw null;
        }
        // The URI is the literal text "Silent"; the 0 and true arguments are the same on every
        // run.
        player.play(Uri.parse("Silent"), new Integer(0), Boolean.TRUE, this.settings.vibration);
        return Unit.INSTANCE;
    }
}
