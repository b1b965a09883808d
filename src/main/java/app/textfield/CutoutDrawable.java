/*
 * Material shape drawable whose stroke skips a rectangular cutout held in a shared
 * CutoutShapeState. setBounds updates that rectangle and redraws. drawStrokeShape clips the
 * rectangle out before drawing the stroke, or draws normally when the rectangle is empty.
 * shapeState must be set before drawing, setBounds or mutate, as CutoutShapeState.newDrawable
 * does; the ShapeState constructor alone leaves it null.
 */
package app.textfield;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

public final class CutoutDrawable extends MaterialShapeDrawable {
    public CutoutShapeState shapeState;
    public static final int DEFAULT_SHAPE;

    public CutoutDrawable(ShapeState state) {
        super(state);
    }

    @Override
    public final void drawStrokeShape(Canvas canvas) {
        if (this.shapeState.bounds.isEmpty()) {
            super.drawStrokeShape(canvas);
            return;
        }
        // Save and restore bracket the clip so it does not carry into later drawing on the same
        // canvas.
        canvas.save();
        // Leave the cutout area out of the drawing
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // clipOutRect exists from API 26; older versions get the same effect with clipRect and
            // Region.Op.DIFFERENCE.
            canvas.clipOutRect(this.shapeState.bounds);
        } else {
            canvas.clipRect(this.shapeState.bounds, Region.Op.DIFFERENCE);
        }
        super.drawStrokeShape(canvas);
        canvas.restore();
    }

    @Override
    public final Drawable mutate() {
        // The new state copies the old one but keeps the same bounds RectF instance, so both still
        // see cutout changes.
        this.shapeState = new CutoutShapeState(this.shapeState);
        return this;
    }

    public final void setBounds(float left, float top, float right, float bottom) {
        RectF rectF = this.shapeState.bounds;
        // Redraws only when a coordinate changes: calling setBounds(0, 0, 10, 5) twice invalidates
        // once.
        if (left != rectF.left || top != rectF.top || right != rectF.right || bottom != rectF.bottom) {
            rectF.set(left, top, right, bottom);
            invalidateSelf();
        }
    }

    static {
        DEFAULT_SHAPE = 0;
    }

    /**
     * The drawable state type, reachable from outside (Material keeps MaterialShapeDrawableState
     * protected).
     */
    public static class ShapeState extends MaterialShapeDrawableState {
        public ShapeState(ShapeAppearanceModel shapeModel) {
            super(shapeModel, null);
        }

        public ShapeState(ShapeState other) {
            super(other);
        }
    }
}
