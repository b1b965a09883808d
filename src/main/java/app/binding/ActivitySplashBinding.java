/*
 * Inflates the splash layout, checks that a required ImageView child is present, and keeps only
 * the RelativeLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Holds only the root RelativeLayout; no child view references are kept.
 */
public final class ActivitySplashBinding {
    public final RelativeLayout rootLayout;

    public ActivitySplashBinding(RelativeLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    /** Inflates activity_splash; its logo (0x7f0a022f) is required. */
    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        // No parent and attachToRoot false, so the caller attaches the returned root itself; the
        // cast below throws ClassCastException if the layout's root is not a RelativeLayout.
        View view = inflater.inflate(2131558437, null, false);
        RelativeLayout relativeLayout = (RelativeLayout) view;
        if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131362351) == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(2131362351)));
        }
        return new ActivitySplashBinding(relativeLayout);
    }
}
