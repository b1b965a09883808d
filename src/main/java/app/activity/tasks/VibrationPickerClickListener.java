/*
 * Handles the two buttons of the vibration picker screen: one leaves through back navigation, the
 * other returns the chosen pattern and the vibrate switch to the caller and closes the screen.
 */
package app.activity.tasks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.callanix.alarm.timer.activity.VibrationPickerActivity;

/**
 * Action 0 runs the activity's getOnBackPressedDispatcher().onBackPressed(). Any other actionId returns the adapter's vibration
 * settings to the caller.
 */
public final class VibrationPickerClickListener implements View.OnClickListener {
    public final int actionId;
    public final VibrationPickerActivity activity;

    public VibrationPickerClickListener(VibrationPickerActivity vibrationPickerActivity, int actionId) {
        this.actionId = actionId;
        this.activity = vibrationPickerActivity;
    }

    @Override
    public final void onClick(View view) {
        VibrationPickerActivity vibrationPickerActivity = this.activity;
        switch (this.actionId) {
            case 0:
                vibrationPickerActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                Intent intent = vibrationPickerActivity.getIntent();
                // The pattern is saved as the index of the adapter's selected ID in the string
                // array resource. An ID missing from the array gives -1.
                intent.putExtra("vibrationPattern", java.util.Arrays.asList(vibrationPickerActivity.getResources().getStringArray(2130903041)).indexOf(vibrationPickerActivity.getAdapter().selectedId));
                intent.putExtra("vibrate", vibrationPickerActivity.getAdapter().enabled);
                // The intent that started the screen is reused as the result, so its original
                // extras come back along with the two new ones.
                vibrationPickerActivity.setResult(Activity.RESULT_OK, intent);
                vibrationPickerActivity.finish();
                return;
        }
    }
}
