/*
 * Holds the views of a small inflated layout in public final fields. One constructor fills root
 * and title for the row layouts and the other fills root, cancel, done and label input for the
 * rename dialog; each leaves the other group null. inflate builds the header-row form, in which
 * one text view serves as both root and title.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Views of three small layouts: the add-ringtone row (root, title), the ringtone header row (a
 * single text view that is root and title) and the rename dialog (root, cancel, done, label input).
 */
public final class LayoutBinding {
    public final View root;
    public final View titleView;
    public final View cancelButton;
    public final View doneButton;
    public final View labelInput;

    public LayoutBinding(View root, View titleView, int kind, boolean unused) {
        this.root = root;
        this.titleView = titleView;
        this.cancelButton = null;
        this.doneButton = null;
        this.labelInput = null;
    }

    public LayoutBinding(View root, View cancelButton, View doneButton, View labelInput) {
        this.root = root;
        this.titleView = null;
        this.cancelButton = cancelButton;
        this.doneButton = doneButton;
        this.labelInput = labelInput;
    }

    /** Inflates the ringtone header row; its root is the title text. */
    public static LayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout params and the caller adds the row
        // itself.
        View view = inflater.inflate(com.callanix.alarm.timer.R.layout.item_ringtone_title, parent, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new LayoutBinding(view, view, 0, false);
    }
}
