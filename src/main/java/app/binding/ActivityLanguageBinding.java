/*
 * Holds the language picker's views as public final fields so screen code can reach each one
 * without looking it up. The class has no logic, and one constructor call fills every field.
 */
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
    public ActivityLanguageBinding(ConstraintLayout rootView, ImageView backButton, FrameLayout container, RecyclerView recyclerView, MaterialButton doneButton, MaterialTextView title) {
        // Each argument is stored as given with no null check, so a missing view surfaces later as
        // a null field rather than at construction.
        this.rootView = rootView;
        this.backButton = backButton;
        this.container = container;
        this.recyclerView = recyclerView;
        this.doneButton = doneButton;
        this.title = title;
    }
}
