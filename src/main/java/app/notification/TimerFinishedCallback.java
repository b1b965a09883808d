package app.notification;

import E.L;
import E.m_2;
import E.r_2;
import E.t_2;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.core.graphics.drawable.IconCompat;

import com.callanix.alarm.timer.activity.MainActivity;
import com.callanix.alarm.timer.receiver.timer.TimerActionReceiver;
import com.callanix.alarm.timer.service.TimerService;

import app.timer.work.TimerEntity;

import d5.l_2;

import e5.h_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Builds the finished-timer notification from the current timer list; an empty list posts nothing.
 */
public final class TimerFinishedCallback implements l_2 {
    public final RemoteViews views;
    public final TimerNotifier owner;
    public final ArrayList actions;
    public final TimerService service;
    public final TimerEntity timer;

    public TimerFinishedCallback(RemoteViews remoteViews, TimerNotifier owner, ArrayList arrayList, TimerService timerService, TimerEntity timerEntity) {
        this.views = remoteViews;
        this.owner = owner;
        this.actions = arrayList;
        this.service = timerService;
        this.timer = timerEntity;
    }

    @Override
    public final Object h(Object obj) {
        List timers = (List) obj;
        RemoteViews views = this.views;
        TimerNotifier owner = this.owner;
        h_2.e(owner, "this$0");
        ArrayList actions = this.actions;
        TimerService service = this.service;
        h_2.e(service, "$service");
        TimerEntity timer = this.timer;
        h_2.e(timer, "$it");
        h_2.e(timers, "timers");
        // Result is discarded; the call has no effect on what gets posted.
        timers.toString();
        if (!timers.isEmpty()) {
            Context context = owner.context;
            if (timers.size() > 1) {
                views.setTextViewText(2131362372, timers.size() + " " + context.getString(2131952276));
                Intent intent = new Intent(context, TimerActionReceiver.class);
                intent.putExtra("timerId", timer.id);
                intent.setAction("com.callanix.alarm.timer.ACTION_STOP_ALL_FINISHED");
                // Both branches send the same action to the same receiver, and extras do not count
                // toward PendingIntent identity. Request code 22092000 here versus 0 below keeps
                // the two as separate PendingIntents.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 22092000, intent, 67108864 | 134217728);
                String label = context.getString(2131952270);
                IconCompat icon = IconCompat.b(null, "", 2131230949);
                Bundle bundle = new Bundle();
                CharSequence title = r_2.c(label);
                ArrayList arrayList = new ArrayList();
                ArrayList arrayList2 = new ArrayList();
                m_2 action = new m_2(icon, title, pendingIntent, bundle, arrayList2.isEmpty() ? null : (L[]) arrayList2.toArray(new L[arrayList2.size()]), arrayList.isEmpty() ? null : (L[]) arrayList.toArray(new L[arrayList.size()]), true, true);
                actions.add(action);
            } else {
                views.setTextViewText(2131362372, context.getString(2131952277));
                Intent intent2 = new Intent(context, TimerActionReceiver.class);
                intent2.putExtra("timerId", timer.id);
                intent2.setAction("com.callanix.alarm.timer.ACTION_STOP_ALL_FINISHED");
                PendingIntent pendingIntent2 = PendingIntent.getBroadcast(context, 0, intent2, 67108864 | 134217728);
                String label2 = context.getString(2131952269);
                IconCompat icon2 = IconCompat.b(null, "", 2131230949);
                Bundle bundle2 = new Bundle();
                CharSequence title2 = r_2.c(label2);
                ArrayList arrayList3 = new ArrayList();
                ArrayList arrayList4 = new ArrayList();
                m_2 action2 = new m_2(icon2, title2, pendingIntent2, bundle2, arrayList4.isEmpty() ? null : (L[]) arrayList4.toArray(new L[arrayList4.size()]), arrayList3.isEmpty() ? null : (L[]) arrayList3.toArray(new L[arrayList3.size()]), true, true);
                actions.add(action2);
            }
            Intent intent3 = new Intent(context, MainActivity.class);
            intent3.putExtra("pos", 2);
            intent3.setAction("com.callanix.alarm.timer.ACTION_OPEN_TIMER_FRAGMENT");
            intent3.setFlags(268435456 | 536870912);
            PendingIntent activity = PendingIntent.getActivity(context, 0, intent3, 67108864 | 134217728);
            r_2 builder = new r_2(context, "com.callanix.alarm.timer.TIMER_SERVICE_CHANNEL_ID");
            // Applied before the fields below; the later builder.b() call turns all of them into
            // the Notification.
            builder.e(2, true);
            builder.o = true;
            builder.k = false;
            builder.e(16, false);
            builder.g = activity;
            builder.j = 1;
            Notification notification = builder.x;
            // Set on the builder's underlying Notification: 4 is DEFAULT_LIGHTS and flag 1 is
            // FLAG_SHOW_LIGHTS. Assignment replaces any defaults set earlier instead of adding to
            // them.
            notification.defaults = 4;
            notification.flags |= 1;
            builder.r = context.getColor(2131099648);
            builder.g(new t_2());
            builder.t = views;
            builder.x.icon = 2131230922;
            builder.v = 1;
            // Null entries are skipped; at most one action is added above, but the list comes from
            // the caller and may already hold more.
            Iterator it = actions.iterator();
            while (it.hasNext()) {
                m_2 actionCompat = (m_2) it.next();
                if (actionCompat != null) {
                    builder.b.add(actionCompat);
                }
            }
            Notification builtNotification = builder.b();
            // The type argument is nonzero only from API 34 on. Id 22092000 matches the
            // multi-timer request code but is a separate namespace from PendingIntent codes.
            E.h_2.f(service, 22092000, builtNotification, Build.VERSION.SDK_INT >= 34 ? 1024 : 0);
        }
        return S4.h_2.a;
    }
}
