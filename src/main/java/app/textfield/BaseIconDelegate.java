/*
 * Gives each end-icon delegate the text field, its EndIconLayout, the context and the icon button,
 * all copied from the layout in the constructor. Every hook has a neutral default: the void hooks
 * do nothing, the resource getters return 0, the listener getters return null, supportsMode
 * returns true and the state queries return false. A subclass therefore overrides only what it
 * uses.
 */
package app.textfield;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base of the end-icon behaviours of a text field (Material's EndIconDelegate, not public): each
 * hook does nothing unless a delegate overrides it.
 */
public abstract class BaseIconDelegate {
    public final TextInputLayout textInputLayout;
    public final EndIconLayout endLayout;
    public final Context context;
    public final CheckableImageButton iconView;

    /**
     * The layout must already have textInputLayout and iconButton set, because both are copied
     * here and never read again from the layout.
     */
    public BaseIconDelegate(EndIconLayout layout) {
        this.textInputLayout = layout.textInputLayout;
        this.endLayout = layout;
        this.context = layout.getContext();
        this.iconView = layout.iconButton;
    }

    public void setUp() {
    }

    public void tearDown() {
    }

    public int getLabelRes() {
        return 0;
    }

    public int getIconRes() {
        return 0;
    }

    /**
     * EndIconLayout.applyDelegate installs this listener on the edit text only when it is not
     * null.
     */
    public View.OnFocusChangeListener getEditTextFocusListener() {
        return null;
    }

    /**
     * applyDelegate passes a null result straight to setOnClickListener, which removes any earlier
     * click listener from the icon.
     */
    public View.OnClickListener getIconClickListener() {
        return null;
    }

    /**
     * A null result likewise removes the icon's earlier focus listener in applyDelegate.
     */
    public View.OnFocusChangeListener getIconFocusListener() {
        return null;
    }

    public Object getTouchListener() {
        return null;
    }

    /**
     * Returning true lets this delegate work with every box background mode unless a subclass
     * restricts it.
     */
    public boolean supportsMode(int boxBackgroundMode) {
        return true;
    }

    public boolean hasPendingFocus() {
        return false;
    }

    public boolean isExpanded() {
        return false;
    }

    public void attachEditText(EditText editText) {
    }

    public void initializeNodeInfo(AccessibilityNodeInfoCompat nodeInfo) {
    }

    public void handleAccessibilityEvent(AccessibilityEvent event) {
    }

    public void onVisibilityChanged(boolean visible) {
    }

    public void beforeEditTextChanged() {
    }

    public void afterEditTextChanged() {
    }

    /** Redraws the end icon for its current state (after the field's text changed from code). */
    public final void refreshIconState() {
        iconView.refreshDrawableState();
    }
}
