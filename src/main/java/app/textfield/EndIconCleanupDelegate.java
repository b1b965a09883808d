/*
 * Delegate whose setUp, in mode 0, clears the end icon's long-click listener in the layout field,
 * on the button and through ServiceUtils.applyLongClickListener; any other mode does nothing.
 */
package app.textfield;

import com.google.android.material.internal.CheckableImageButton;

import util.ServiceUtils;

public final class EndIconCleanupDelegate extends BaseIconDelegate {
    public final int mode;

    public EndIconCleanupDelegate(EndIconLayout layout, int mode) {
        super(layout);
        this.mode = mode;
    }

    @Override
    public void setUp() {
        switch (mode) {
            case 0:
                EndIconLayout layout = this.endLayout;
                layout.iconLongClickListener = null;
                CheckableImageButton checkableImageButton = layout.iconButton;
                checkableImageButton.setOnLongClickListener(null);
                ServiceUtils.applyLongClickListener(checkableImageButton, null);
                return;
            default:
                return;
        }
    }
}
