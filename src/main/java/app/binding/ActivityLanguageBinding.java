package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * The language picker's views (activity_language). Every field is final and set once in the
 * constructor, so no reference changes afterwards.
 */
public final class ActivityLanguageBinding {
    public final MaterialButton doneButton;
    public final FrameLayout container;
    public final ImageView backButton;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootView;
    public final MaterialTextView title;

    /**
     * Parameters come in a different order from the field declarations. Callers must follow the
     * parameter order (backButton before container).
     */
    public ActivityLanguageBinding(ConstraintLayout constraintLayout, ImageView imageView, FrameLayout frameLayout, RecyclerView recyclerView, MaterialButton materialButton, MaterialTextView materialTextView) {
        this.rootView = constraintLayout;
        this.backButton = imageView;
        this.container = frameLayout;
        this.recyclerView = recyclerView;
        this.doneButton = materialButton;
        this.title = materialTextView;
    }
}
