/*
 * Handles the system back gesture for four screens. The kind fixed at construction picks the
 * screen, and owner must be that screen's activity, or the cast throws ClassCastException. The
 * callback is created enabled, so it intercepts back presses as soon as it is added to a
 * dispatcher. Kinds 2 and 4 pass control to AppHelper.showInterstitial with a callback for that
 * screen; kinds 1 and 3 decide directly.
 */
package app.activity.tasks;

import androidx.activity.OnBackPressedCallback;

import actions.DialogHost;
import app.ads.AppHelper;
import app.dialog.RateDialog;
import com.callanix.alarm.timer.activity.AddCityActivity;
import com.callanix.alarm.timer.activity.AlarmUpdateActivity;
import com.callanix.alarm.timer.activity.MainActivity;
import com.callanix.alarm.timer.activity.RingtonePickerActivity;
import com.google.android.material.search.SearchView;

/**
 * The app's back-press callback, one kind per screen:
 * 1 AddCityActivity: closes the open search view, else finishes.
 * 2 AlarmUpdateActivity: through the interstitial, then applies the language and finishes.
 * 3 MainActivity: offers the rate dialog until the user has rated, else finishes.
 * 4 RingtonePickerActivity: through the interstitial, stops the preview and finishes.
 */
public final class BackPressedCallback extends OnBackPressedCallback {
    public final Object owner;
    public final int kind;

    public BackPressedCallback(Object owner, int kind) {
        super(true);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        switch (kind) {
            case 1: {
                AddCityActivity activity = (AddCityActivity) owner;
                SearchView searchView = activity.getBinding().searchView;
                // The first back press only closes an open search. A later press, with the search
                // hidden, finishes the activity.
                if (searchView.isShowing()) {
                    searchView.hide();
                } else {
                    activity.finish();
                }
                return;
            }
            case 2: {
                AlarmUpdateActivity activity = (AlarmUpdateActivity) owner;
                AppHelper.showInterstitial(activity, new AlarmUpdateCallback(activity, 4));
                return;
            }
            case 3: {
                MainActivity activity = (MainActivity) owner;
                // The rated flag defaults to false, so a user with no stored value gets the dialog
                // on every back press until the flag becomes true.
                if (!activity.getSharedPrefUtils().prefs.getBoolean("rated", false)) {
                    // The dialog shows itself when built.
                    new RateDialog(activity, new DialogHost(activity, 27));
                } else {
                    activity.finish();
                }
                return;
            }
            case 4: {
                RingtonePickerActivity activity = (RingtonePickerActivity) owner;
                AppHelper.showInterstitial(activity, new RingtonePickerCallback(activity, 0));
                return;
            }
            // Any other kind just finishes the owner, which must then be an Activity.
            default:
                ((android.app.Activity) owner).finish();
        }
    }
}
