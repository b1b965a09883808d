/*
 * Handles clicks for one LanguageActivity, with the click id fixed at construction choosing the
 * action. The non-back path writes a shared-preferences flag, reads the language interstitial ad
 * id from AppHelper's ads response, and builds one AdCloseAction. That action either goes to the
 * ad flow or has its onAdClosed() called at once. For the ad flow, the action is stored in the
 * static AdManager.listener field, the ad load starts, and a full-screen, non-cancellable dialog
 * is shown while the load runs.
 */
package app.activity.tasks;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import app.ads.AdManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.ads.InterstitialLoadCallback;
import app.ads.AppHelper;
import app.ads.AdCloseAction;

import com.callanix.alarm.timer.activity.LanguageActivity;

/**
 * languageClickId picks the action. 0 runs getOnBackPressedDispatcher().onBackPressed() on the activity. Any other value marks the
 * language screen as shown, then shows an interstitial or continues at once.
 */
public final class LanguageClickListener implements View.OnClickListener {
    public final int languageClickId;
    public final LanguageActivity activity;

    public LanguageClickListener(LanguageActivity activity, int languageClickId) {
        this.languageClickId = languageClickId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (languageClickId) {
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // apply() writes to disk in the background but updates the in-memory preferences
                // at once, so a later read of languageShown in this process already sees true.
                SharedPreferences.Editor editor = activity.getSharedPrefUtils().prefs.edit();
                editor.putBoolean("languageShown", true);
                editor.apply();
                String adId = AppHelper.getAdsResponse().getGoogleInterstitialLanguage();
                // One AdCloseAction serves both branches below, so what happens after the ad, or
                // with no ad, is decided in one place.
                AdCloseAction listener = new AdCloseAction(activity, 14);
                Intrinsics.checkNotNullParameter(adId, "adId");
                // The ad dialog appears only when ads are enabled, a language interstitial id is
                // set and the network is available. Otherwise listener.onAdClosed() runs directly, so the
                // flow still moves on.
                if (AppHelper.getAdsResponse().getAdsStatus() && AppHelper.getAdsResponse().getGoogleInterstitialLanguage().length() > 0 && AppHelper.isNetworkAvailable(activity)) {
                    // The static field is set before InterstitialAd.load is called, so it already
                    // holds this listener when the load callback runs.
                    AdManager.listener = listener;
                    final Dialog adDialog = new Dialog(activity);
                    View rootView = activity.getLayoutInflater().inflate(2131558462, null, false);
                    // The root must be non-null and a FrameLayout for the cast below; otherwise
                    // the click ends in an exception rather than an empty dialog.
                    if (rootView == null) {
                        throw new NullPointerException("rootView");
                    }
                    adDialog.setContentView((FrameLayout) rootView);
                    // Neither back nor an outside tap can close the dialog, so closing it is left
                    // to code holding the dialog reference, such as the InterstitialLoadCallback
                    // given it below.
                    adDialog.setCancelable(false);
                    adDialog.setCanceledOnTouchOutside(false);
                    AdRequest.Builder adRequest = new AdRequest.Builder();
                    // The load is asynchronous, so the dialog is shown right after this call
                    // returns while the ad is still loading.
                    InterstitialAd.load(activity, adId, adRequest.build(), new InterstitialLoadCallback(activity, adDialog, 0));
                    Window window = adDialog.getWindow();
                    if (window != null) {
                        // These settings apply only when the dialog has a window; full-screen size
                        // with a transparent background lets the inflated content cover the
                        // activity.
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        window.setBackgroundDrawableResource(android.R.color.transparent);
                        window.setGravity(Gravity.CENTER);
                    }
                    adDialog.show();
                } else {
                    listener.onAdClosed();
                }
                break;
            }
        }
    }
}
