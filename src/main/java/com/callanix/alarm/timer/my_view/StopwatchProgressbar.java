/*
 * Draws the stopwatch as a ring. With no laps it draws a full ring in activeColor. Otherwise the
 * ring splits into a progressColor arc for the time spent in the current lap and an activeColor
 * arc for the rest, both measured against the last lap in the list. Elapsed time and the
 * lastLapTime stamp come from the injected SharedPrefUtils, and lap data comes from the public
 * laps list. While the stopwatch runs, each draw asks for the next animation frame, so the ring
 * keeps moving without an outside timer.
 */
package com.callanix.alarm.timer.my_view;

import dagger.hilt.internal.GeneratedComponentManager;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.callanix.alarm.timer.R;

import app.activity.tasks.ViewComponent;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.alarm.SharedPrefUtils;

import java.util.ArrayList;
import java.util.List;

import app.stopwatch.work.StopwatchLap;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.internal.ViewUtils;

import androidx.core.content.ContextCompat;
import com.google.android.material.color.MaterialColors;

public final class StopwatchProgressbar extends View implements GeneratedComponentManager {
    public final int activeColor;
    public final RectF arcRect;
    /**
     * Guards the one-time lookup of stopwatch from the Hilt component in the constructor.
     */
    public boolean injected;
    /**
     * Raw list of StopwatchLap; onDraw reads only its first and last entries, so their order
     * decides both the reference duration and where the marker sits.
     */
    public List laps;
    public final float lapStrokeWidth;
    public final float ringPadding;
    public final int progressColor;
    public final float density;
    public final Paint strokePaint;
    public final float strokeWidth;
    public SharedPrefUtils stopwatch;

    public ViewComponentManager componentManager;

    public StopwatchProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        if (!this.injected) {
            this.injected = true;
            // Done in the constructor so that stopwatch is set before any draw, because onDraw
            // passes it through checkNotNull as soon as laps is non-empty.
            this.stopwatch = (SharedPrefUtils) ((ViewComponent) generatedComponent()).singletonCImpl.sharedPrefUtilsProvider.get();
        }
        Paint newStrokePaint = new Paint();
        this.strokePaint = newStrokePaint;
        RectF newArcRect = new RectF();
        this.arcRect = newArcRect;
        this.laps = new ArrayList();
        Resources res = context.getResources();
        float outerPadding = ViewUtils.dpToPx(context, 12);
        this.density = res.getDisplayMetrics().density;
        float ringStroke = ViewUtils.dpToPx(context, 6);
        this.strokeWidth = ringStroke;
        float lapStroke = ViewUtils.dpToPx(context, 12);
        this.lapStrokeWidth = lapStroke;
        // The inset is the largest of the three sizes, so even the 12 dp lap marker stroke stays
        // inside the view; for example, at density 2 it is max(12, max(24, 24)) = 24 px.
        this.ringPadding = Math.max(ringStroke, Math.max(outerPadding, lapStroke));
        this.activeColor = ContextCompat.getColor(context, R.color.windowBackground_dark);
        this.progressColor = MaterialColors.getColor(context, R.attr.colorOnSurface, Color.BLACK);
        newStrokePaint.setAntiAlias(true);
        newStrokePaint.setStyle(Paint.Style.STROKE);
        Paint fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(this.progressColor);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public final Object generatedComponent() {
        // Built on the first call and reused for every later call.
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;
        // Half the smaller side minus the inset; for example, a 300x200 view gives center
        // (150,100) and radius 100 - 24 = 76.
        float radius = (float) (Math.min(centerX, centerY) - this.ringPadding);
        Paint pt = this.strokePaint;
        pt.setColor(this.activeColor);
        pt.setStrokeWidth(this.strokeWidth);
        // With no laps there is no reference duration, so a plain full ring is drawn and the
        // method returns before scheduling another frame, even while the stopwatch runs.
        if (this.laps.isEmpty()) {
            canvas.drawCircle(centerX, centerY, radius, pt);
            return;
        }
        int lapCount = this.laps.size();
        StopwatchLap latestLap = (StopwatchLap) this.laps.get(lapCount - 1);
        StopwatchLap firstLap = (StopwatchLap) this.laps.get(0);
        long latestLapDuration = latestLap.duration;
        SharedPrefUtils elapsedPrefs = this.stopwatch;
        Intrinsics.checkNotNull(elapsedPrefs);
        long now = elapsedPrefs.getElapsedTime();
        SharedPrefUtils lapPrefs = this.stopwatch;
        Intrinsics.checkNotNull(lapPrefs);
        // A missing lastLapTime reads as 0, which makes the current lap equal to the total elapsed
        // time.
        long currentLapDuration = now - lapPrefs.prefs.getLong("lastLapTime", 0L);
        RectF bounds = this.arcRect;
        bounds.top = centerY - radius;
        bounds.bottom = centerY + radius;
        bounds.left = centerX - radius;
        bounds.right = centerX + radius;
        // Can exceed 1 when the current lap outlasts the reference lap; a zero reference duration
        // makes this float division give Infinity or NaN rather than throw.
        float completedFraction = ((float) currentLapDuration) / ((float) latestLapDuration);
        // This is 1 - min(1, completed); for example, 15 s into a 60 s reference gives completed
        // 0.25 and remaining 0.75.
        float remainingFraction = (float) 1 - ((double) ((float) 1) < ((double) completedFraction) ? (float) 1 : completedFraction);
        // Canvas angles run clockwise from 3 o'clock, so 270 is the top; at 0.25 this arc starts
        // at 360 and sweeps 270 degrees, ending where the progress arc begins.
        canvas.drawArc(bounds, 270.0f + (((float) 1 - remainingFraction) * 360), 360 * remainingFraction, false, pt);
        pt.setColor(this.progressColor);
        // The sweep is not clamped, so once completed passes 1 it goes beyond 360 degrees and
        // Canvas draws a full ring.
        canvas.drawArc(bounds, 270.0f, 360 * completedFraction, false, pt);
        if (lapCount > 1) {
            // Marker at the first lap's duration, relative to the latest lap
            pt.setColor(this.activeColor);
            pt.setStrokeWidth(this.lapStrokeWidth);
            // The sweep equals density*360/(pi*r) degrees, an arc about 2 dp long, since arc
            // length is sweep/360*2*pi*r = 2*density px.
            canvas.drawArc(bounds, 270.0f + ((((float) firstLap.duration) / ((float) latestLapDuration)) * 360), this.density * (float) (360 / (radius * Math.PI)), false, pt);
        }
        SharedPrefUtils runningPrefs = this.stopwatch;
        Intrinsics.checkNotNull(runningPrefs);
        // Redraws on the next frame only while running, so a paused stopwatch leaves a still
        // image.
        if (runningPrefs.isStopwatchRunning()) {
            postInvalidateOnAnimation();
        }
    }
}
