/*
 * Plays the URI "Silent" through the activity's soundPlayer with the vibration of a
 * VibrationPattern, as a coroutine body. create makes a copy that carries the same activity and
 * settings, and invoke runs that copy at once. invokeSuspend does the work in one pass without
 * suspending. The activity's soundPlayer must be assigned before the body runs.
 */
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
 * Coroutine body that previews a vibration pattern: it plays the silent sound through the
 * activity's AlarmSoundPlayer with that vibration.
 */
public final class VibrationPreviewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VibrationPattern settings;
    public final VibrationPickerActivity activity;

    public VibrationPreviewCoroutine(VibrationPickerActivity activity, VibrationPattern alarm, Continuation continuation) {
        // Arity 2 matches Function2: the scope and the continuation that invoke receives.
        super(2, continuation);
        this.activity = activity;
        this.settings = alarm;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        // Builds a fresh copy bound to the given continuation, then runs it at once with Unit.
        VibrationPreviewCoroutine coroutine = (VibrationPreviewCoroutine) create(scope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is not kept, so every copy shares the same activity and settings.
        return new VibrationPreviewCoroutine(this.activity, this.settings, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if obj is a failed Result; invoke passes Unit, which is never a failure.
        ResultKt.throwOnFailure(obj);
        AlarmSoundPlayer player = this.activity.soundPlayer;
        // Throws if the activity's soundPlayer was never assigned, instead of skipping
        // playback.
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException("soundPlayer");
            throw null;
        }
        // The URI is the literal text "Silent"; the 0 and true arguments are the same on every
        // run.
        player.play(Uri.parse("Silent"), new Integer(0), Boolean.TRUE, this.settings.vibration);
        // Nothing suspends, so the coroutine completes on its first resume.
        return Unit.INSTANCE;
    }
}
