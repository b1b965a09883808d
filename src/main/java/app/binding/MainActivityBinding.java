package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the main screen's views. All references are final and fixed at construction.
 */
public final class MainActivityBinding {
    public final BottomNavigationView bottomNav;
    public final FrameLayout contentContainer;
    public final FrameLayout fragmentContainer;
    public final ImageView icon;
    public final MaterialTextView label;
    public final ConstraintLayout rootView;

    /**
     * The two FrameLayout parameters have the same type. The first becomes contentContainer and
     * the second fragmentContainer, so swapping them still compiles.
     */
    public MainActivityBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, BottomNavigationView bottomNavigationView, ImageView imageView, FrameLayout frameLayout2, MaterialTextView materialTextView) {
        this.rootView = constraintLayout;
        this.contentContainer = frameLayout;
        this.bottomNav = bottomNavigationView;
        this.icon = imageView;
        this.fragmentContainer = frameLayout2;
        this.label = materialTextView;
    }
}
