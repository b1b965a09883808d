package app.activity.tasks;

import app.alarm.AlarmSoundPlayer;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import app.model.VibrationPattern;

import android.net.Uri;

import com.callanix.alarm.timer.activity.VibrationPickerActivity;

/**
 * Coroutine body that plays through the activity's AlarmSoundPlayer with the alarm's vibration
 * setting.
 */
public final class SilenceRingtoneCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VibrationPattern settings;
    public final VibrationPickerActivity activity;

    public SilenceRingtoneCoroutine(VibrationPickerActivity activity, VibrationPattern alarm, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.settings = alarm;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope dispatch = (CoroutineScope) obj;
        // Builds a fresh copy bound to the given continuation, then runs it at once with Unit.
        SilenceRingtoneCoroutine cleanup = (SilenceRingtoneCoroutine) create(dispatch, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        cleanup.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SilenceRingtoneCoroutine(this.activity, this.settings, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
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
