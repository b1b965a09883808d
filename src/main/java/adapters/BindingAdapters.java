package adapters;

import android.widget.CompoundButton;

/**
 * The data-binding setter for android:checked (databinding-adapters' CompoundButtonBindingAdapter,
 * a library that is not on the class path): writes only a changed value, so no loop with the
 * checked listener.
 */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
