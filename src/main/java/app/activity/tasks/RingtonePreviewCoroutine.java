/*
 * Coroutine body that plays one ringtone preview in the picker, given as a uri string. invoke
 * builds a fresh copy through create and runs invokeSuspend on it at once, returning Unit without
 * ever suspending. invokeSuspend first rethrows a failed resume result, then checks the timer and
 * alarm services, and passes the parsed uri to the activity's sound player.
 */
package app.activity.tasks;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import android.net.Uri;

import app.alarm.AlarmSoundPlayer;
import app.ads.AppHelper;
import util.ServiceUtils;
import com.callanix.alarm.timer.activity.RingtonePickerActivity;
import com.callanix.alarm.timer.service.AlarmService;
import com.callanix.alarm.timer.service.TimerService;

/**
 * Coroutine that previews ringtoneUri in the picker. create builds a fresh instance with the same
 * activity and uri for each launch.
 */
public final class RingtonePreviewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RingtonePickerActivity activity;
    public final String ringtoneUri;

    public RingtonePreviewCoroutine(RingtonePickerActivity ringtonePickerActivity, String str, Continuation continuation) {
        super(2, continuation);
        this.activity = ringtonePickerActivity;
        this.ringtoneUri = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RingtonePreviewCoroutine(this.activity, this.ringtoneUri, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        // A new instance per call keeps each launch's continuation separate; only this instance's
        // two fields are copied over.
        RingtonePreviewCoroutine coroutine = (RingtonePreviewCoroutine) create(scope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is dropped and Unit is returned, which holds because the
        // body has no suspension point.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    // Previews the ringtone unless the timer or alarm service is already playing.
    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if obj carries a failure, so a failed result stops the body before any
        // playback.
        ResultKt.throwOnFailure(obj);
        RingtonePickerActivity ringtonePickerActivity = this.activity;
        // Both services are checked on every run. If either one is running, the body returns Unit
        // and plays nothing.
        if (!ServiceUtils.isServiceRunning(ringtonePickerActivity, TimerService.class) && !ServiceUtils.isServiceRunning(ringtonePickerActivity, AlarmService.class)) {
            AlarmSoundPlayer alarmSoundPlayer = ringtonePickerActivity.soundPlayer;
            if (alarmSoundPlayer != null) {
                // Uri.parse does no validation, so a malformed string is caught, if at all, only
                // by the player.
                Uri parse = Uri.parse(this.ringtoneUri);
                // Plays at 100 with the flag false, using element 0 of the vibration pattern
                // values built for this activity.
                alarmSoundPlayer.play(parse, new Integer(100), Boolean.FALSE, (long[]) CollectionsKt.elementAt(AppHelper.buildVibrationPatterns(ringtonePickerActivity).values(), 0));
            } else {
                // soundPlayer must be set before the coroutine runs. Otherwise this throws
                // instead of skipping the preview.
                Intrinsics.throwUninitializedPropertyAccessException("soundPlayer");
                // This line is never reached, because the call above always throws.
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
