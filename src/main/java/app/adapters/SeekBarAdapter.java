/*
 * Reports every progress change to an InverseBindingListener; touch start and stop do nothing.
 */
package app.adapters;

import android.widget.SeekBar;

import androidx.databinding.InverseBindingListener;

/**
 * Seek-bar listener for a two-way android:progress binding.
 */
public final class SeekBarAdapter implements SeekBar.OnSeekBarChangeListener {
    public final InverseBindingListener listener;

    public SeekBarAdapter(InverseBindingListener listener) {
        this.listener = listener;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is not checked, so setProgress calls from code are reported as well as drags.
        listener.onChange();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
