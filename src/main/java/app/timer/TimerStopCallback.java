/*
 * Decides what happens after a timer is stopped, based on the list of timers still remaining. An
 * empty list broadcasts the package-scoped stop-service action. A non-empty list refreshes the
 * receiver's timer notification when TimerService is running, and otherwise schedules a
 * RingServiceStarter on the main thread after one second.
 */
package app.timer;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.alarm.RingServiceStarter;
import app.notification.TimerNotifier;

import com.callanix.alarm.timer.receiver.timer.TimerActionReceiver;
import com.callanix.alarm.timer.service.TimerService;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import util.ServiceUtils;

import kotlin.Unit;

import java.util.List;

public final class TimerStopCallback implements Function1 {
    public final Context context;
    public final TimerActionReceiver receiver;
    public final int timerId;

    public TimerStopCallback(int timerId, Context context, TimerActionReceiver receiver) {
        this.context = context;
        this.receiver = receiver;
        this.timerId = timerId;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a List of the remaining timers; any other type throws
        // ClassCastException.
        List remainingTimers = (List) obj;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        TimerActionReceiver receiver = this.receiver;
        Intrinsics.checkNotNullParameter(receiver, "this$0");
        Intrinsics.checkNotNullParameter(remainingTimers, "it");
        if (remainingTimers.isEmpty()) {
            Intent intent = new Intent("com.callanix.alarm.timer.ACTION_STOP_TIMER_SERVICE");
            // setPackage limits delivery of the broadcast to receivers inside this app's own
            // package.
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        } else if (ServiceUtils.isServiceRunning(context, TimerService.class)) {
            TimerNotifier timerNotifier = receiver.timerNotifier;
            // timerNotifier is a late-initialized property. If it was never set, this branch
            // throws UninitializedPropertyAccessException naming timerNotification instead of
            // returning.
            if (timerNotifier != null) {
                timerNotifier.show();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("timerNotification");
                throw null;
            }
        } else {
            // Posting to the main looper runs the starter on the main thread about 1000 ms later,
            // whatever thread invoked this callback; it receives this timerId and 1.
            new Handler(Looper.getMainLooper()).postDelayed(new RingServiceStarter(context, this.timerId, 1), 1000L);
        }
        return Unit.INSTANCE;
    }
}
