package app.alarm;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import android.content.SharedPreferences;

import com.callanix.alarm.timer.service.StopWatchService;

import kotlinx.coroutines.CoroutineScope;

import app.stopwatch.work.StopwatchLap;

/**
 * Coroutine body that stores a lap and saves the stopwatch's elapsed time as the last lap time.
 */
public final class StopWatchLapSaveTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StopWatchService service;

    public StopWatchLapSaveTask(StopWatchService stopWatchService, Continuation completion) {
        super(2, completion);
        this.service = stopWatchService;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((StopWatchLapSaveTask) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new StopWatchLapSaveTask(this.service, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        StopWatchService stopWatchService = this.service;
        SharedPrefUtils stopwatchPrefs = stopWatchService.getSharedPrefUtils();
        // Elapsed time since the stored start; for example, a start of 1000 and a current time of
        // 61000 give 60000 ms.
        long lastLapTime = System.currentTimeMillis() - stopWatchService.getSharedPrefUtils().getStartTime();
        // The lap row: the elapsed time at the lap and the time since the previous lap, written in
        // a transaction so that Room's invalidation tracker updates the laps list.
        long lapDuration = lastLapTime - stopwatchPrefs.getLastLapTime();
        stopWatchService.stopwatchRepository.dao.database.runInTransaction(() -> stopWatchService.stopwatchRepository.dao.insertionAdapter.insertAndReturnId(new StopwatchLap(0, lastLapTime, lapDuration)));
        SharedPreferences.Editor editor = stopwatchPrefs.prefs.edit();
        editor.putLong("lastLapTime", lastLapTime);
        // apply writes asynchronously, so a read made right afterwards may still see the old value
        // on disk.
        editor.apply();
        // The notification's "Lap N" counts the stored rows: post it again now that this one is in
        stopWatchService.stopwatchNotifier.postNotification(stopWatchService);
        return Unit.INSTANCE;
    }
}
