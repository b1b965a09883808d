package app.ui;

import android.content.Context;
import android.util.AttributeSet;

import app.view.ViewHost;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Base view that is also a ViewHost; subclasses build on ConstraintLayout.
 */
public abstract class AbstractConstraintView extends ConstraintLayout implements ViewHost {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Passes the subclass's context and attributes to the ConstraintLayout constructor.
     */
    protected AbstractConstraintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
