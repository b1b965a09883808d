/*
 * Draws an analogue clock face whose hour, minute and second hands follow the current time.
 * setupDrawing builds all size-dependent state: the geometry, a dial bitmap with the ring, dots
 * and hour numbers, a circular crop of any background drawable, and the three hand paths.
 * onSizeChanged runs it once the view has a positive size, and setBorder, setTextColor and
 * setbackImageResource run it again. Each onDraw then layers the face or image, the shadow ring,
 * the dial bitmap and the rotated hands, reading Calendar afresh. A main-looper handler posts a
 * ViewTask on attach and drops all its messages on detach.
 */
package com.callanix.alarm.timer.my_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Calendar;

import androidx.appcompat.content.res.AppCompatResources;

import kotlin.jvm.internal.Intrinsics;

import com.callanix.alarm.timer.R;

import tasks.ViewTask;

public final class ClockView extends View {

    /**
     * When true, neither the dial's gradient ring nor onDraw's shadow ring is drawn, and a plain
     * face shrinks to radius minus radius/14. When false, both rings are drawn and the face fills
     * the radius.
     */
    public boolean border;

    /**
     * View-sized ARGB_4444 bitmap holding the gradient ring, minute dots and hour numbers. onDraw
     * draws it at the origin, so it must be rebuilt whenever the size changes.
     */
    public Bitmap dialBitmap;

    /**
     * Fill for the plain face. It is also the paint colour while the image and dial bitmaps are
     * drawn, so its alpha applies to them.
     */
    public int faceColor;

    /**
     * Bound to the main looper, so posted tasks run on the UI thread.
     */
    public final Handler handler;

    /**
     * Shared by setupDrawing and onDraw, which both change its style, shader and colour, so each
     * use sets what it needs first.
     */
    public Paint paint;

    /**
     * Colours the hour hand and the larger centre disc drawn beneath the hands.
     */
    public int hourColor;

    public int minColor;

    /**
     * Colours the second hand and the small cap drawn over all hands at the centre.
     */
    public int secColor;

    /**
     * Baked into dialBitmap, so a change needs a rebuild.
     */
    public int textColor;

    public int markColor;

    /**
     * centerX, centerY and radius stay zero until setupDrawing runs. radius is half the shorter
     * side.
     */
    public float centerX;

    public float centerY;

    public float radius;

    /**
     * The hand paths point up from the centre, so a rotation of 0 degrees reads as 12.
     */
    public Path minutePath;

    public Path hourPath;

    public Path secondPath;

    /**
     * Square bitmap whose side equals the shorter view side, holding the background image clipped
     * to a circle. It stays null until a drawable has been processed.
     */
    public Bitmap imageBitmap;

    /**
     * White stroke with a grey shadow for the outer ring. onDraw needs it non-null whenever border
     * is false.
     */
    public Paint borderPaint;

    /**
     * Source image, kept so each rebuild can scale and crop it again for the current size.
     */
    public Drawable drawable;

    /**
     * Fields get their defaults before the attribute read, so a view built with null attrs still
     * has usable colours.
     */
    public ClockView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.faceColor = Color.WHITE;
        this.handler = new Handler(Looper.getMainLooper());
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.hourColor = Color.BLACK;
        this.minColor = Color.BLACK;
        this.secColor = Color.RED;
        this.textColor = Color.BLACK;
        this.markColor = Color.BLACK;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Indices follow R.styleable.ClockView. Defaults are a white face, black hands,
        // text and marks, a red second hand, and border off.
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ClockView);
            this.faceColor = typedArray.getColor(0, Color.WHITE);
            this.hourColor = typedArray.getColor(3, Color.BLACK);
            this.minColor = typedArray.getColor(4, Color.BLACK);
            this.secColor = typedArray.getColor(6, Color.RED);
            this.textColor = typedArray.getColor(7, Color.BLACK);
            this.markColor = typedArray.getColor(2, Color.BLACK);
            this.drawable = typedArray.getDrawable(1);
            this.border = typedArray.getBoolean(5, false);
        }
    }

    /**
     * Rebuilds all size-dependent state from the current width and height. Bitmap.createBitmap
     * rejects zero sizes, so this needs a laid-out view, and onSizeChanged calls it only when both
     * sides are positive. Example: a 560 by 800 view gives centre (280, 400) and radius 280.
     */
    public final void setupDrawing() {
        this.centerX = getWidth() / 2.0f;
        this.centerY = getHeight() / 2.0f;
        this.radius = (float) Math.min(getWidth() / 2.0f, getHeight() / 2.0f);
        // Covers the whole view, not just the dial square, so onDraw can draw it at the origin.
        this.dialBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_4444);
        Bitmap bitmap = this.dialBitmap;
        Intrinsics.checkNotNull(bitmap);
        Canvas canvas = new Canvas(bitmap);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.radius / 14.0f);
        float height = getHeight();
        Shader.TileMode tileMode = Shader.TileMode.CLAMP;
        // Vertical gradient, light at the top of the view and grey at the bottom, clamped beyond
        // those ends.
        this.paint.setShader(new LinearGradient(0.0f, 0.0f, 0.0f, height, Color.rgb(215, 231, 236), Color.rgb(117, 117, 117), tileMode));
        if (!this.border) {
            // Inset by half the stroke so the ring's outer edge touches the dial edge: radius 280
            // gives a 20 px stroke on a 270 px circle, covering 260 to 280.
            canvas.drawCircle(this.centerX, this.centerY, this.radius - (this.paint.getStrokeWidth() / 2.0f), this.paint);
        }
        // The shader must be cleared before the dots are drawn, or they would take the gradient
        // instead of markColor.
        this.paint.setShader(null);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(Color.WHITE);
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(this.radius / 8.0f);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        textPaint.setColor(Color.BLACK);
        // With radius 280: the dots sit on a circle of radius 240, and the numbers start 45 px in
        // from the edge with a text size of 35.
        float ringInset = this.paint.getStrokeWidth() * 2;
        float textInset = 5 + ringInset;
        int number = 1;
        // 60 steps of 6 degrees, one per minute mark. On the y-down canvas, 0 degrees points at 3
        // o'clock, so -60 is 1 o'clock. number then counts 1 to 12 on each 30-degree step, ending with
        // 12 at 270.
        for (int angle = -60; angle < 300; angle += 6) {
            float dotX = (float) ((Math.cos(Math.toRadians(angle)) * (this.radius - ringInset)) + this.centerX);
            float dotY = (float) ((Math.sin(Math.toRadians(angle)) * (this.radius - ringInset)) + this.centerY);
            // Measured on each step because the width pulls the number inward: x uses radius minus
            // textInset minus this width, so two-digit numbers sit further in.
            float textWidth = textPaint.measureText(number + "");
            float textX;
            float textY;
            // Each hour number gets its own offsets so it sits inside the ring of dots
            if (-60 == angle) {
                textPaint.setTextAlign(Paint.Align.CENTER);
                textX = (textWidth / 4.0f) + ((float) ((Math.cos(Math.toRadians(angle)) * (this.radius - textInset - textWidth)) + this.centerX));
                textY = (float) ((Math.sin(Math.toRadians(angle)) * (this.radius - textInset - textPaint.getTextSize())) + this.centerY + (textPaint.getTextSize() / 5.0f));
            } else if (angle != 0) {
                if (angle == 30) {
                    textPaint.setTextAlign(Paint.Align.RIGHT);
                    textX = (textWidth / 2.0f) + ((float) ((Math.cos(Math.toRadians(angle)) * (this.radius - textInset - textWidth)) + this.centerX));
                    textY = ((float) ((Math.sin(Math.toRadians(angle)) * (this.radius - textInset - textPaint.getTextSize())) + this.centerY)) + (textPaint.getTextSize() / 2.0f);
                } else if (angle != 60) {
                    if (angle != 90) {
                        if (angle != 120) {
                            if (angle != 150) {
                                if (angle != 180) {
                                    if (angle != 210) {
                                        if (angle != 240) {
                                            // The default branch serves 2 and 12 and every
                                            // non-hour step. For non-hour steps the text position
                                            // is computed but never drawn.
                                            textPaint.setTextAlign(Paint.Align.CENTER);
                                            textX = (float) ((Math.cos(Math.toRadians(angle)) * (this.radius - textInset - textWidth)) + this.centerX);
                                            textY = (float) ((Math.sin(Math.toRadians(angle)) * (this.radius - textInset - textPaint.getTextSize())) + this.centerY);
                                        } else {
                                            textPaint.setTextAlign(Paint.Align.RIGHT);
                                            textX = (textWidth / 3.0f) + ((float) ((Math.cos(Math.toRadians(angle)) * (this.radius - textInset - textWidth)) + this.centerX));
                                            textY = (float) ((Math.sin(Math.toRadians(angle)) * (this.radius - textInset - textPaint.getTextSize())) + this.centerY + (textPaint.getTextSize() / 5.0f));
                                        }
                                    } else {
                                        textPaint.setTextAlign(Paint.Align.RIGHT);
                                        textX = (textWidth / 3.0f) + ((float) ((Math.cos(Math.toRadians(angle)) * (this.radius - textInset - textWidth)) + this.centerX));
                                        textY = (float) ((Math.sin(Math.toRadians(angle)) * (this.radius - 40 - textPaint.getTextSize())) + this.centerY + (textPaint.getTextSize() / 2.0f));
                                    }
                                } else {
                                    textPaint.setTextAlign(Paint.Align.RIGHT);
                                    textX = (textWidth / 2.0f) + ((float) ((Math.cos(Math.toRadians(angle)) * (this.radius - textInset - textWidth)) + this.centerX));
                                    textY = ((float) ((Math.sin(Math.toRadians(angle)) * (this.radius - textInset - textPaint.getTextSize())) + this.centerY)) + (textPaint.getTextSize() / 2.4f);
                                }
                            } else {
                                textPaint.setTextAlign(Paint.Align.RIGHT);
                                textX = (textWidth / 2.0f) + ((float) ((Math.cos(Math.toRadians(angle)) * (this.radius - textInset - textWidth)) + this.centerX));
                                textY = ((float) ((Math.sin(Math.toRadians(angle)) * (this.radius - textInset - textPaint.getTextSize())) + this.centerY)) + (textPaint.getTextSize() / 1.5f);
                            }
                        } else {
                            textPaint.setTextAlign(Paint.Align.RIGHT);
                            textX = (textWidth / 2.0f) + ((float) ((Math.cos(Math.toRadians(angle)) * (this.radius - textInset - textWidth)) + this.centerX));
                            textY = ((float) ((Math.sin(Math.toRadians(angle)) * (this.radius - textInset - textPaint.getTextSize())) + this.centerY)) + (textPaint.getTextSize() / 1.5f);
                        }
                    } else {
                        textPaint.setTextAlign(Paint.Align.RIGHT);
                        textX = (textWidth / 2.0f) + ((float) ((Math.cos(Math.toRadians(angle)) * (this.radius - textInset - textWidth)) + this.centerX));
                        textY = ((float) ((Math.sin(Math.toRadians(angle)) * (this.radius - textInset - textPaint.getTextSize())) + this.centerY)) + (textPaint.getTextSize() / 1.5f);
                    }
                } else {
                    textPaint.setTextAlign(Paint.Align.RIGHT);
                    textX = (textWidth / 2.0f) + ((float) ((Math.cos(Math.toRadians(angle)) * (this.radius - textInset - textWidth)) + this.centerX));
                    textY = ((float) ((Math.sin(Math.toRadians(angle)) * (this.radius - textInset - textPaint.getTextSize())) + this.centerY)) + (textPaint.getTextSize() / 1.8f);
                }
            } else {
                // For 3 o'clock, x comes from radius minus textInset alone and is then shifted
                // left by textWidth/1.3, instead of using the width-based inset.
                textPaint.setTextAlign(Paint.Align.CENTER);
                textX = (float) ((Math.cos(Math.toRadians(angle)) * (this.radius - textInset)) + this.centerX - (textWidth / 1.3f));
                textY = ((float) ((Math.sin(Math.toRadians(angle)) * (this.radius - textInset - textPaint.getTextSize())) + this.centerY)) + (textPaint.getTextSize() / 2.5f);
            }
            this.paint.setColor(Color.BLACK);
            // Java's remainder is 0 for -60 and -30 too, so all 12 hour steps get the large dot
            // and a number. drawText uses the alignment set in the branch above.
            if (angle % 30 == 0) {
                this.paint.setColor(this.markColor);
                // Hour dots have radius r/78.8, twice the r/157.6 of minute dots: about 3.6 and
                // 1.8 px at radius 280.
                canvas.drawCircle(dotX, dotY, this.radius / 78.8f, this.paint);
                textPaint.setColor(this.textColor);
                canvas.drawText(number + "", textX, textY, textPaint);
                // number advances only on hour steps, which keeps it in step with the 30-degree
                // positions.
                number++;
            } else {
                this.paint.setColor(this.markColor);
                canvas.drawCircle(dotX, dotY, this.radius / 157.6f, this.paint);
            }
        }
        Drawable drawable = this.drawable;
        if (drawable != null) {
            Intrinsics.checkNotNull(drawable);
            // A BitmapDrawable's own bitmap is used directly. Any other drawable is rendered into
            // a new ARGB_8888 bitmap at its intrinsic size.
            if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
                bitmap = ((BitmapDrawable) drawable).getBitmap();
            } else {
                if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
                    // Drawables without an intrinsic size, such as a colour, get a 1 by 1 bitmap,
                    // which the scaling below stretches to the view.
                    bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                } else {
                    bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                }
                Canvas imageCanvas = new Canvas(bitmap);
                drawable.setBounds(0, 0, imageCanvas.getWidth(), imageCanvas.getHeight());
                drawable.draw(imageCanvas);
            }
            // Scaled to the full view size without filtering, then the centred square is cut out:
            // for 560 by 800 the side is 560 and the crop starts at y 120.
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, getWidth(), getHeight(), false);
            int side = (int) Math.min(scaled.getWidth(), scaled.getHeight());
            Bitmap cropped = Bitmap.createBitmap(scaled, (scaled.getWidth() - side) / 2, (scaled.getHeight() - side) / 2, side, side);
            // createBitmap can hand back the source itself when the crop covers all of it, and
            // recycling it then would destroy the crop. Either call can hand back the drawable's
            // own bitmap, which later rebuilds still need, so that one is never recycled.
            if (!cropped.equals(scaled) && scaled != bitmap) {
                scaled.recycle();
            }
            Bitmap circular = Bitmap.createBitmap(side, side, cropped.getConfig());
            Canvas circleCanvas = new Canvas(circular);
            Paint shaderPaint = new Paint();
            shaderPaint.setShader(new BitmapShader(cropped, tileMode, tileMode));
            shaderPaint.setAntiAlias(true);
            float half = side / 2.0f;
            // A circle radius of half minus half/14 (260 for side 560) matches the face radius
            // used when border is true, and it ends where the white ring begins.
            circleCanvas.drawCircle(half, half, half - (half / 14.0f), shaderPaint);
            // The shader has already drawn into circular, so cropped is released unless it is the
            // drawable's own bitmap.
            if (cropped != bitmap) {
                cropped.recycle();
            }
            this.imageBitmap = circular;
        }
        this.borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        // Same width as the dial ring, radius/14. onDraw centres the stroke radius/28 inside the
        // edge, so it covers the outer band.
        this.borderPaint.setStrokeWidth(this.radius / 14);
        this.borderPaint.setColor(Color.WHITE);
        // Software layer: hardware rendering on older platforms ignores setShadowLayer on stroked
        // shapes.
        setLayerType(View.LAYER_TYPE_SOFTWARE, this.borderPaint);
        // Blur radius is radius/21, about 13.3 px at radius 280, with no offset, so the shadow
        // spreads evenly on both sides of the ring.
        this.borderPaint.setShadowLayer(this.radius / 21.0f, 0.0f, 0.0f, Color.rgb(70, 70, 70));
        // Hand paths point straight up from the centre and are rotated about it in onDraw, their
        // tips measured from the dial's top. For a 560 px square view with radius 280: minute tip
        // at y 80, hour tip at 160, second tip at 56. The hands are about 11.4 px wide, and the
        // second hand runs past the centre to about y 329.
        this.minutePath = new Path();
        float handBottom = this.centerY;
        float dialTop = this.centerY - this.radius;
        float dialRadius = this.radius;
        float minuteTop = dialTop + 4.0f * (dialRadius / 14.0f);
        float handHalfWidth = dialRadius / 49.0f;
        Path path = this.minutePath;
        Intrinsics.checkNotNull(path);
        path.moveTo(getWidth() / 2.0f, minuteTop);
        Path path2 = this.minutePath;
        Intrinsics.checkNotNull(path2);
        RectF rectF = new RectF(this.centerX - handHalfWidth, minuteTop, this.centerX + handHalfWidth, handBottom);
        Path.Direction direction = Path.Direction.CW;
        path2.addRoundRect(rectF, handHalfWidth, handHalfWidth, direction);
        float hourTop = dialTop + (this.radius / 14.0f) * 8.0f;
        this.hourPath = new Path();
        Path path3 = this.hourPath;
        Intrinsics.checkNotNull(path3);
        path3.moveTo(getWidth() / 2.0f, hourTop);
        Path path4 = this.hourPath;
        Intrinsics.checkNotNull(path4);
        path4.addRoundRect(new RectF(this.centerX - handHalfWidth, hourTop, this.centerX + handHalfWidth, handBottom), handHalfWidth, handHalfWidth, direction);
        float secondBottom = this.centerY + this.radius * 0.3f / 1.7f;
        float handRadius = this.radius;
        // A half-width of radius/91.7 is about 3 px at radius 280, so the second hand is roughly
        // half as wide as the others.
        float secondHalfWidth = handRadius / 91.7f;
        float secondTop = dialTop + handRadius / 5.0f;
        this.secondPath = new Path();
        Path path5 = this.secondPath;
        Intrinsics.checkNotNull(path5);
        path5.moveTo(getWidth() / 2.0f, secondTop);
        Path path6 = this.secondPath;
        Intrinsics.checkNotNull(path6);
        path6.addRoundRect(new RectF(this.centerX - secondHalfWidth, secondTop, this.centerX + secondHalfWidth, secondBottom), secondHalfWidth, secondHalfWidth, direction);
        this.paint.setStyle(Paint.Style.FILL);
    }

    @Override // android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Posts a ViewTask, given this view and code 5, 1 ms after attach.
        this.handler.postDelayed(new ViewTask(this, 5), 1L);
    }

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Passing null removes every pending callback and message, so nothing posted while
        // attached survives detach.
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        Path path = new Path();
        path.addCircle(this.centerX, this.centerY, this.radius, Path.Direction.CW);
        // Clipping to the dial circle trims the image's corners and any shadow outside the radius.
        canvas.clipPath(path);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(this.faceColor);
        Bitmap bitmap = this.imageBitmap;
        if (bitmap != null) {
            Intrinsics.checkNotNull(bitmap);
            // The square image is centred on the dial.
            canvas.drawBitmap(bitmap, this.centerX - bitmap.getWidth() / 2.0f, this.centerY - bitmap.getHeight() / 2.0f, this.paint);
        } else {
            float cx = this.centerX;
            float cy = this.centerY;
            float r = this.radius;
            // With border set, the plain face shrinks by radius/14, the band the ring would
            // otherwise cover.
            if (this.border) {
                canvas.drawCircle(cx, cy, r - (r / 14.0f), this.paint);
            } else {
                canvas.drawCircle(cx, cy, r, this.paint);
            }
        }
        if (!this.border) {
            float ringX = this.centerX;
            float ringY = this.centerY;
            float ringRadius = this.radius;
            Paint strokePaint = this.borderPaint;
            Intrinsics.checkNotNull(strokePaint);
            // Centred radius/28 inside the edge so the radius/14 stroke spans the outer band
            // exactly: at radius 280, a 270 circle covering 260 to 280.
            canvas.drawCircle(ringX, ringY, ringRadius - (ringRadius / 28.0f), strokePaint);
        }
        Bitmap dial = this.dialBitmap;
        if (dial != null) {
            Intrinsics.checkNotNull(dial);
            // Drawn over the face and shadow ring, so the dots and numbers stay visible. When
            // border is false, its gradient ring lies on the same band as the white ring.
            canvas.drawBitmap(dial, 0.0f, 0.0f, this.paint);
        }
        this.paint.setColor(this.hourColor);
        // Centre disc in hourColor with radius r/25.7, drawn before the hands so they pass over
        // it.
        canvas.drawCircle(this.centerX, this.centerY, this.radius / 25.7f, this.paint);
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        int millis = calendar.get(Calendar.MILLISECOND);
        // Brings 13 to 23 down to 1 to 11. Both 0 and 12 rotate to the top, since 0 and 360
        // degrees coincide.
        if (hour > 12) {
            hour -= 12;
        }
        this.paint.setColor(this.hourColor);
        canvas.save();
        // 30 degrees per hour plus half a degree per minute: 15:30 becomes 3 and rotates 90 + 15 =
        // 105 degrees.
        canvas.rotate((minute / 60.0f) * 30.0f + (hour * 30.0f), this.centerX, this.centerY);
        Path hourHand = this.hourPath;
        Intrinsics.checkNotNull(hourHand);
        canvas.drawPath(hourHand, this.paint);
        canvas.restore();
        this.paint.setColor(this.minColor);
        canvas.save();
        // 6 degrees per minute plus a tenth of a degree per second: 30 min 45 s gives 184.5
        // degrees.
        canvas.rotate((second / 60.0f) * 6.0f + (minute * 6.0f), this.centerX, this.centerY);
        Path minuteHand = this.minutePath;
        Intrinsics.checkNotNull(minuteHand);
        canvas.drawPath(minuteHand, this.paint);
        canvas.restore();
        this.paint.setColor(this.secColor);
        canvas.save();
        // Milliseconds add up to 6 degrees within each second, so the angle moves continuously:
        // 45.5 s gives 273 degrees.
        canvas.rotate((millis / 1000.0f) * 6.0f + (second * 6.0f), this.centerX, this.centerY);
        Path secondHand = this.secondPath;
        Intrinsics.checkNotNull(secondHand);
        canvas.drawPath(secondHand, this.paint);
        canvas.restore();
        // Final cap in secColor, which paint still holds, drawn above all three hands.
        canvas.drawCircle(this.centerX, this.centerY, this.radius / 45.0f, this.paint);
        super.onDraw(canvas);
    }

    @Override // android.view.View
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (getWidth() > 0 && getHeight() > 0) {
            // Keeps dialBitmap, imageBitmap and the paths matched to the new size.
            setupDrawing();
        }
    }

    /**
     * Rebuilds because the gradient ring in dialBitmap depends on border.
     */
    public final void setBorder(boolean border) {
        this.border = border;
        setupDrawing();
    }

    /**
     * Hand colours are read in onDraw, so these setters need no rebuild; the change shows on the
     * next draw.
     */
    public final void setHourColor(int hourColor) {
        this.hourColor = hourColor;
    }

    public final void setMinColor(int minColor) {
        this.minColor = minColor;
    }

    public final void setSecColor(int secColor) {
        this.secColor = secColor;
    }

    /**
     * Also sets the mark colour, then rebuilds because both colours are baked into dialBitmap.
     */
    public final void setTextColor(int textColor) {
        this.textColor = textColor;
        this.markColor = textColor;
        setupDrawing();
    }

    /**
     * Rebuilds so imageBitmap is cropped from the new drawable at the current size.
     */
    public final void setbackImageResource(int resId) {
        this.drawable = AppCompatResources.getDrawable(getContext(), resId);
        setupDrawing();
    }
}
