package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextClock;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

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

    public ConstraintLayout getRoot() {
        return root;
    }

    /** Inflates activity_ring; every view below is required (as in BindingFactory kind 4). */
    public static ActivityRingBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(2131558433, null, false);
        int[] required = {2131361892, 2131361899, 2131362004, 2131362067, 2131362068, 2131362069,
                2131362109, 2131362346, 2131362416};
        for (int id : required) {
            if (ViewBindings.findChildViewById(view, id) == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(id)));
            }
        }
        return new ActivityRingBinding((ConstraintLayout) view,
                (FrameLayout) view.findViewById(2131361892), (ImageView) view.findViewById(2131361899),
                (ImageView) view.findViewById(2131362004), (MaterialTextView) view.findViewById(2131362109),
                (MaterialButton) view.findViewById(2131362346), (TextClock) view.findViewById(2131362416));
    }
}
