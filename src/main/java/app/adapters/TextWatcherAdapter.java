/*
 * Calls the inverse listener once per onTextChanged; the before and after callbacks do nothing,
 * and the constructor keeps only the listener.
 */
package app.adapters;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.databinding.InverseBindingListener;

/**
 * TextWatcher for a two-way android:text binding: each text change is reported to the inverse
 * listener, which copies the text back into the model.
 */
public final class TextWatcherAdapter implements TextWatcher {
    public final InverseBindingListener listener;

    public TextWatcherAdapter(InverseBindingListener listener, int unused) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A null listener is allowed, and edits are then ignored instead of throwing.
        if (listener != null) {
            listener.onChange();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
