/*
 * Runnable that builds an ExpiredTimerWork from the notifier's timer repository and an
 * ActionHandler, then runs its expired step in a new IO coroutine. kind and payload go straight to
 * ActionHandler, and payload must be a TimerService.
 */
package tasks;

import app.alarm.ui.ActionHandler;
import app.notification.TimerNotifier;
import app.timer.work.ExpiredTimerWork;

import com.callanix.alarm.timer.service.TimerService;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Posted by TimerService (kind 2): looks up the expired timer and hands it to ActionHandler, which
 * puts the service in the foreground with the finished-timer notification.
 */
public final class NotificationTask implements Runnable {
    public final TimerNotifier notifier;
    public final int kind;
    public final Object payload;

    public NotificationTask(TimerNotifier notifier, int kind, Object payload) {
        this.notifier = notifier;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        final ExpiredTimerWork work = new ExpiredTimerWork(notifier.timerRepository, new ActionHandler(notifier, kind, (TimerService) payload));
        // run() returns at once; the coroutine's continuation is passed to expired, so that step
        // suspends and resumes on IO, with nothing waiting for it or cancelling it.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> work.expired((Continuation) continuation));
    }
}
