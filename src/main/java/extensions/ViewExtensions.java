/*
 * Static view helpers with no state; the private constructor blocks creating an instance.
 */
package extensions;

import android.view.View;

/** View helpers used by the ring screen. */
public final class ViewExtensions {
    private ViewExtensions() {
    }

    /** Hides the view and frees its space (View.GONE). */
    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }
}
