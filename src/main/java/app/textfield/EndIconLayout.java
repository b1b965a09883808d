/*
 * Builds the end section of a TextInputLayout: it adds a CheckableImageButton as its only child,
 * creates the text watcher and starts with an EndIconCleanupDelegate. applyDelegate moves a
 * delegate's listeners onto the icon and the edit text. It does not set the delegate field, so
 * callers assign delegate themselves.
 */
package app.textfield;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The end part of a text field (Material's EndCompoundLayout, not public): the end icon, the
 * attached edit text with its watcher, the suffix text (customContent) and the current icon
 * delegate.
 */
public final class EndIconLayout extends LinearLayout {
    public final TextInputLayout textInputLayout;
    public final CheckableImageButton iconButton;
    public final EndIconTextWatcher textWatcher;
    public View.OnLongClickListener iconLongClickListener;
    public EditText editText;
    public CharSequence customContent;
    public BaseIconDelegate delegate;

    public EndIconLayout(TextInputLayout textInputLayout) {
        super(textInputLayout.getContext());
        this.textInputLayout = textInputLayout;
        this.iconButton = new CheckableImageButton(textInputLayout.getContext());
        addView(this.iconButton);
        this.textWatcher = new EndIconTextWatcher(this);
        // The first delegate is created last, because BaseIconDelegate copies textInputLayout and
        // iconButton in its constructor.
        this.delegate = new EndIconCleanupDelegate(this, 0);
    }

    public BaseIconDelegate getDelegate() {
        return delegate;
    }

    public boolean isIconVisible() {
        // INVISIBLE and GONE both count as hidden.
        return iconButton.getVisibility() == View.VISIBLE;
    }

    /** Wires the delegate's listeners to the icon and to the edit text. */
    public void applyDelegate(BaseIconDelegate iconDelegate) {
        // A null listener from the delegate clears the one that was set before.
        iconButton.setOnClickListener(iconDelegate.getIconClickListener());
        iconButton.setOnFocusChangeListener(iconDelegate.getIconFocusListener());
        // With no edit text yet, or with a null focus listener, the edit text keeps whatever focus
        // listener it already had.
        if (editText != null && iconDelegate.getEditTextFocusListener() != null) {
            editText.setOnFocusChangeListener(iconDelegate.getEditTextFocusListener());
        }
    }
}
