package app.ui3;

import app.view.ViewHost;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Base view that is also a ViewHost; subclasses build on ConstraintLayout.
 */
public abstract class AbstractConstraintView extends ConstraintLayout implements ViewHost {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Passes neither a context nor attributes to the ConstraintLayout constructor.
     */
    protected AbstractConstraintView() {
        super(null, null);
    }
}
