/*
 * Forwards each checked-state change of a CompoundButton to an InverseBindingListener and drops
 * isChecked, so the binding reads the new state back from the view.
 */
package app.adapters;

import android.widget.CompoundButton;

import androidx.databinding.InverseBindingListener;

/**
 * Checked-change listener for a two-way android:checked binding.
 */
public final class CompoundButtonAdapter implements CompoundButton.OnCheckedChangeListener {
    public final InverseBindingListener listener;

    public CompoundButtonAdapter(InverseBindingListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        listener.onChange();
    }
}
