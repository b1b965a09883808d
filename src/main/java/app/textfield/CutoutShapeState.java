/*
 * Drawable constant state that adds the cutout rectangle CutoutDrawable clips out of its stroke.
 */
package app.textfield;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.google.android.material.shape.ShapeAppearanceModel;

public final class CutoutShapeState extends CutoutDrawable.ShapeState {
    public final RectF bounds;

    public CutoutShapeState(ShapeAppearanceModel shapeModel, RectF bounds) {
        super(shapeModel);
        this.bounds = bounds;
    }

    @Override
    public final Drawable newDrawable() {
        CutoutDrawable cutoutDrawable = new CutoutDrawable(this);
        // The CutoutDrawable constructor does not set shapeState, so it is assigned here; every
        // drawable created from this state shares the same bounds object.
        cutoutDrawable.shapeState = this;
        cutoutDrawable.invalidateSelf();
        return cutoutDrawable;
    }

    public CutoutShapeState(CutoutShapeState other) {
        super(other);
        this.bounds = other.bounds;
    }
}
