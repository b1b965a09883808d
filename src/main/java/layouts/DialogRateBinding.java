/*
 * Immutable view holder for the rate sheet: every view is set once in the constructor, and the
 * five stars keep their order, star1 first.
 */
package layouts;

import android.view.View;

/** Views of the rate/exit bottom sheet (R.layout 0x7f0d0041). */
public final class DialogRateBinding {
    public final View root;
    public final View exitButton;
    public final View submitButton;
    public final View star1;
    public final View star2;
    public final View star3;
    public final View star4;
    public final View star5;

    public DialogRateBinding(View root, View exitButton, View submitButton, View star1, View star2, View star3, View star4, View star5) {
        this.root = root;
        this.exitButton = exitButton;
        this.submitButton = submitButton;
        this.star1 = star1;
        this.star2 = star2;
        this.star3 = star3;
        this.star4 = star4;
        this.star5 = star5;
    }
}
