/*
 * A text view for a timer that creates a main-looper Handler and a TimerViewRefresher bound to
 * itself with the value 8, so refresh work can be posted to the UI thread; timerModel stays null
 * until assigned from outside.
 */
package com.callanix.alarm.timer.my_view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.widget.AppCompatTextView;

import app.timer.work.TimerEntity;

import runnables.TimerViewRefresher;

public final class TimerView extends AppCompatTextView {
    public final Handler mainHandler;
    public final TimerViewRefresher refresher;
    public TimerEntity timerModel;

    public TimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");

        this.mainHandler = new Handler(Looper.getMainLooper());
        this.refresher = new TimerViewRefresher(this, 8);
    }
}
