/*
 * Handles one digit button of the duration picker: it appends its digit to the dialog's shared
 * digit list, redraws the six time fields and then re-checks whether the update button may be
 * pressed.
 */
package app.dialog;

import android.view.View;

import java.util.ArrayList;

public final class DigitClickListener implements View.OnClickListener {
    public final DurationDialog dialog;
    public final databinding.TimePickerBinding views;
    public final int digit;

    public DigitClickListener(int digit, databinding.TimePickerBinding views,
            DurationDialog dialog) {
        this.dialog = dialog;
        this.digit = digit;
        this.views = views;
    }

    @Override
    public void onClick(View view) {
        ArrayList digits = (ArrayList) this.dialog.digits;
        // At most six digits are kept, one per HHMMSS field; further presses leave the list and
        // the display unchanged.
        if (digits.size() < 6) {
            digits.add(this.digit);
            this.dialog.showDigits(
                    this.views.hourTens,
                    this.views.hourOnes,
                    this.views.minuteTens,
                    this.views.minuteOnes,
                    this.views.secondTens,
                    this.views.secondOnes);
        }
        // Re-checked even when the list is full. Entering only zeros, e.g. 0 then 0, gives 0 ms
        // and keeps the button disabled.
        boolean enabled = !digits.isEmpty()
                && this.dialog.getTotalMillis() > 0L;
        this.views.updateButton.setEnabled(enabled);
    }
}
