package app.binding;

import android.widget.RelativeLayout;

/**
 * Holds only the root RelativeLayout; no child view references are kept.
 */
public final class ItemRootBinding {
    public final RelativeLayout rootView;

    public ItemRootBinding(RelativeLayout relativeLayout) {
        this.rootView = relativeLayout;
    }
}
