/*
 * Click listener shared by the keypad's delete and cancel keys through the action field. It edits
 * the dialog's digit list and redraws the six digit views.
 */
package dialogs;

import android.view.View;

import app.dialog.DurationDialog;
import databinding.TimePickerBinding;

import java.util.ArrayList;

/**
 * Duration keypad keys other than the digits. Action 0 (delete): drops the last digit entered and
 * refreshes the display and the start button. Action 1 (cancel): closes the dialog.
 */
public final class TimePickerActionListener implements View.OnClickListener {
    public final int action;
    public final TimePickerBinding binding;
    public final DurationDialog dialog;

    public TimePickerActionListener(int action, TimePickerBinding binding, DurationDialog dialog) {
        this.action = action;
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Any action other than 0 takes the cancel path.
        if (action == 0) {
            ArrayList digits = (ArrayList) dialog.digits;
            if (!digits.isEmpty()) {
                digits.remove(digits.size() - 1);
            }
            // The digits are redrawn even when nothing was removed, so the display always matches
            // the list.
            dialog.showDigits(binding.hourTens, binding.hourOnes, binding.minuteTens,
                    binding.minuteOnes, binding.secondTens, binding.secondOnes);
            // The start button stays off for an empty list or a zero total, for example after
            // deleting back to only zeros.
            binding.updateButton.setEnabled(!digits.isEmpty() && dialog.getTotalMillis() > 0L);
        } else {
            dialog.dismiss();
        }
    }
}
