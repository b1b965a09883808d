/*
 * Holds the ringing screen's seven views as public final fields, filled by one constructor call.
 * It does nothing beyond keeping the references together.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextClock;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * The ringing screen's views (activity_ring): root, the banner container (rootLayout, where the
 * banner is loaded), the time-of-day image, dismiss, the alarm label, snooze and the clock.
 */
public final class ActivityRingBinding {
    public final ConstraintLayout root;
    public final FrameLayout rootLayout;
    public final ImageView timeImage;
    public final ImageView dismissButton;
    public final MaterialTextView labelText;
    public final MaterialButton snoozeButton;
    public final TextClock textClock;

    /**
     * Both ImageView parameters (timeImage, dismissButton) share a type, so swapping them compiles
     * and only shows up at run time. Arguments are stored with no checks.
     */
    public ActivityRingBinding(ConstraintLayout root, FrameLayout rootLayout, ImageView timeImage,
            ImageView dismissButton, MaterialTextView labelText, MaterialButton snoozeButton,
            TextClock textClock) {
        this.root = root;
        this.rootLayout = rootLayout;
        this.timeImage = timeImage;
        this.dismissButton = dismissButton;
        this.labelText = labelText;
        this.snoozeButton = snoozeButton;
        this.textClock = textClock;
    }
}
