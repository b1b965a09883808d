/*
 * One listener class serves both switches. The owner is cast to the activity that kind selects,
 * and the new state is written straight into that activity's prefs, views or fields. Any kind
 * other than 1 takes the vibration path.
 */
package settings;

import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatDelegate;

import com.callanix.alarm.timer.activity.SettingActivity;
import com.callanix.alarm.timer.activity.VibrationPickerActivity;

/**
 * Switch listener shared by two screens; kind picks the switch:
 * 1: SettingActivity's dark-mode switch: stores uiMode NIGHT or LIGHT and applies it.
 * 2: VibrationPickerActivity's vibrate switch: turns vibration and the pattern list on or off.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Object owner;
    public final int kind;

    public CheckedChangeListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (kind) {
            case 1: {
                // For kind 1 the owner must be a SettingActivity, or this cast throws
                // ClassCastException.
                SettingActivity activity = (SettingActivity) owner;
                // apply() writes in the background, so storing the mode does not block the click.
                activity.getSharedPrefUtils().prefs.edit().putString("uiMode", isChecked ? "NIGHT" : "LIGHT").apply();
                // Light/dark labels (strings 0x7f130254 / 0x7f13024b), as SettingActivity shows them.
                activity.getBinding().themeText.setText(activity.getResources().getString(isChecked ? 2131952212 : 2131952203));
                // The activity is recreated with the new mode.
                AppCompatDelegate.setDefaultNightMode(isChecked ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
                return;
            }
            default: {
                // Any kind but 1, including 2, needs a VibrationPickerActivity owner.
                VibrationPickerActivity activity = (VibrationPickerActivity) owner;
                activity.vibrateEnabled = isChecked;
                activity.getAdapter().enabled = isChecked;
                // notifyDataSetChanged rebinds every row, so the whole pattern list shows the new
                // enabled state at once.
                activity.getAdapter().notifyDataSetChanged();
            }
        }
    }
}
