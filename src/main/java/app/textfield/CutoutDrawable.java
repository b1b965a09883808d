package app.textfield;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.google.android.gms.internal.ads.Ze;

import m3.f;
import m3.g_2;

public final class CutoutDrawable extends g_2 {
    public CutoutShapeState shapeState;
    public static final int DEFAULT_SHAPE;

    public CutoutDrawable(f state) {
        super(state);
    }

    @Override
    public final void f(Canvas canvas) {
        // Empty bounds mean there is no cutout, so this draws normally and skips the save/restore.
        if (this.shapeState.bounds.isEmpty()) {
            super.f(canvas);
            return;
        }
        // save and restore bracket the clip so it does not affect later drawing on this canvas.
        canvas.save();
        // Leave the cutout area out of the drawing
        if (Build.VERSION.SDK_INT >= 26) {
            Ze.r(canvas, this.shapeState.bounds);
        } else {
            canvas.clipRect(this.shapeState.bounds, Region.Op.DIFFERENCE);
        }
        super.f(canvas);
        canvas.restore();
    }

    @Override
    public final Drawable mutate() {
        // Replaces the shared state with a copy before this drawable is changed.
        this.shapeState = new CutoutShapeState(this.shapeState);
        return this;
    }

    public final void setBounds(float left, float top, float right, float bottom) {
        RectF rectF = this.shapeState.bounds;
        // This invalidates only when a coordinate actually changes, so identical bounds cause no
        // redraw.
        if (left != rectF.left || top != rectF.top || right != rectF.right || bottom != rectF.bottom) {
            rectF.set(left, top, right, bottom);
            invalidateSelf();
        }
    }

    static {
        DEFAULT_SHAPE = 0;
    }
}
