package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the views of one layout. Every field is final and set once in the constructor, so no
 * reference changes afterwards.
 */
public final class HomeContentBinding {
    public final MaterialButton actionButton;
    public final FrameLayout container;
    public final ImageView icon;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootView;
    public final MaterialTextView title;

    /**
     * Parameters come in a different order from the field declarations. Callers must follow the
     * parameter order (icon before container).
     */
    public HomeContentBinding(ConstraintLayout constraintLayout, ImageView imageView, FrameLayout frameLayout, RecyclerView recyclerView, MaterialButton materialButton, MaterialTextView materialTextView) {
        this.rootView = constraintLayout;
        this.icon = imageView;
        this.container = frameLayout;
        this.recyclerView = recyclerView;
        this.actionButton = materialButton;
        this.title = materialTextView;
    }
}
