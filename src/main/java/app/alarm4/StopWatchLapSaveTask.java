package app.alarm4;

import app.adapters.BindingAdapters;

import app.coroutine.Continuation;

import app.runtime.Unit;

import app.suspend.SuspendLambdaBase;

import app.functions.Function2;

import android.content.SharedPreferences;

import com.callanix.alarm.timer.service.StopWatchService;

import app.dispatch.DispatcherProvider;

import app.alarm2.StopwatchPrefs;

/**
 * Coroutine body that saves the stopwatch's elapsed time as the last lap time.
 */
public final class StopWatchLapSaveTask extends SuspendLambdaBase implements Function2 {
    public final StopWatchService service;

    public StopWatchLapSaveTask(StopWatchService stopWatchService, Continuation completion) {
        super(2, completion);
        this.service = stopWatchService;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((StopWatchLapSaveTask) create((Continuation) p2, (DispatcherProvider) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new StopWatchLapSaveTask(this.service, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        BindingAdapters.throwOnFailure(result);
        StopWatchService stopWatchService = this.service;
        StopwatchPrefs stopwatchPrefs = stopWatchService.getSharedPrefUtils();
        // Elapsed time since the stored start; for example, a start of 1000 and a current time of
        // 61000 give 60000 ms.
        long lastLapTime = System.currentTimeMillis() - stopWatchService.getSharedPrefUtils().getStartTime();
        SharedPreferences.Editor editor = stopwatchPrefs.prefs.edit();
        editor.putLong("lastLapTime", lastLapTime);
        // apply writes asynchronously, so a read made right afterwards may still see the old value
        // on disk.
        editor.apply();
        return Unit.INSTANCE;
    }
}
