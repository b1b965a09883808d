/*
 * Plain mutable holder of the duration keypad's views. Every field stays null until the listener
 * fills it in, and TimePickerActionListener reads the six digit views and updateButton from it at
 * click time.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of the duration keypad (layout dialog_time_picker) that its listeners use. Filled in by
 * MultiActionClickListener#11.
 */
public final class TimePickerBinding {
    public ImageView cancelButton;
    public ImageView deleteButton;
    public View line;
    public MaterialTextView hourTens;
    public MaterialTextView hourOnes;
    public MaterialTextView minuteTens;
    public MaterialTextView minuteOnes;
    public MaterialTextView secondTens;
    public MaterialTextView secondOnes;
    public MaterialButton updateButton;
}
