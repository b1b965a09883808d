/*
 * Acts on an ad close only when id is 14. For any other id onAdClosed returns at once, so the
 * owner is then just carried.
 */
package app.ads;

import android.content.Intent;
import android.content.SharedPreferences;

import com.callanix.alarm.timer.activity.LanguageActivity;
import com.callanix.alarm.timer.activity.MainActivity;

/**
 * Ad-close listener that keeps an owner; the id picks the role.
 * 14: the language screen's "continue" once its interstitial is closed or skipped (owner =
 *     LanguageActivity): stores the chosen language, then opens MainActivity in a fresh task so the
 *     new locale applies, and closes the language screen.
 * 18: only carries the TimersFragment (owner) to the duration dialog's Start button.
 * 19: the dropdown menu delegate's touch listener (owner = DropdownMenuDelegate); does nothing.
 */
public final class AdCloseAction implements AdCloseListener {
    public final Object owner;
    public final int id;

    public AdCloseAction(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void onAdClosed() {
        if (id != 14) {
            return;
        }
        // For id 14 the owner must be a LanguageActivity, or this cast throws ClassCastException.
        LanguageActivity activity = (LanguageActivity) owner;
        SharedPreferences.Editor editor = activity.getSharedPrefUtils().prefs.edit();
        editor.putString("languageCode", activity.getAdapter().selectedKey);
        editor.putString("languageNameTrans", activity.getAdapter().selectedLabel);
        // Both keys go in one edit; apply changes the in-memory values at once and writes them to
        // disk in the background.
        editor.apply();
        Intent intent = new Intent(activity, MainActivity.class);
        // CLEAR_TASK together with NEW_TASK drops every activity of the old task, so MainActivity
        // starts as the only screen in its task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
