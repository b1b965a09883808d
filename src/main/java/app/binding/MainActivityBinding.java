/*
 * Bundles the main screen's root ConstraintLayout and five of its views into one holder whose
 * public final fields are each assigned once, in the constructor.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textview.MaterialTextView;

public final class MainActivityBinding {
    /**
     * Fields are declared in a different order from the constructor parameters, so callers must
     * follow the parameter list, not this order.
     */
    public final BottomNavigationView bottomNavigation;
    public final FrameLayout bannerContainer;
    public final FrameLayout fragmentContainer;
    public final ImageView settingsButton;
    public final MaterialTextView titleText;
    /**
     * The constructor makes no null checks, so any field holds null if null is passed.
     */
    public final ConstraintLayout rootView;

    /**
     * The two FrameLayout parameters have the same type. The first becomes bannerContainer and
     * the second fragmentContainer, so swapping them still compiles.
     */
    public MainActivityBinding(ConstraintLayout rootView, FrameLayout bannerContainer, BottomNavigationView bottomNavigation, ImageView settingsButton, FrameLayout fragmentContainer, MaterialTextView titleText) {
        this.rootView = rootView;
        this.bannerContainer = bannerContainer;
        this.bottomNavigation = bottomNavigation;
        this.settingsButton = settingsButton;
        this.fragmentContainer = fragmentContainer;
        this.titleText = titleText;
    }
}
