/*
 * Handles row clicks on SettingActivity, with one fixed action per instance chosen by variant.
 * Each launch that leaves the app first sets AppHelper.skipNextAppOpenAd. It then wraps
 * startActivity in a try block, so a failed launch ends the click quietly instead of crashing.
 */
package app.activity.tasks;

import kotlin.jvm.internal.Intrinsics;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ads.AppHelper;
import com.callanix.alarm.timer.R;
import com.callanix.alarm.timer.activity.LanguageActivity;
import com.callanix.alarm.timer.activity.SettingActivity;

/**
 * Variant 0 calls getOnBackPressedDispatcher().onBackPressed(), 1 opens the language screen, 2 the store page and 3 the share sheet.
 * Any other variant opens the privacy page.
 */
public final class SettingClickListener implements View.OnClickListener {
    public final int variant;
    public final SettingActivity activity;

    public SettingClickListener(SettingActivity settingActivity, int variant) {
        this.variant = variant;
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingActivity settingActivity = this.activity;
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                settingActivity.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                // Variant 1 of the configurer adds "from"="setting", so the language screen is
                // told it was opened from settings.
                IntentExtrasConfigurer intentExtrasConfigurer = new IntentExtrasConfigurer(1);
                Intent intent = new Intent(settingActivity, LanguageActivity.class);
                intentExtrasConfigurer.invoke(intent);
                settingActivity.startActivity(intent, null);
                break;
            case 2:
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                // skipNextAppOpenAd is set to true before each outside launch, in cases 2, 3 and the
                // default.
                AppHelper.skipNextAppOpenAd = true;
                try {
                    settingActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.callanix.alarm.timer")));
                    break;
                } catch (ActivityNotFoundException e) {
                    settingActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.callanix.alarm.timer")));
                    e.getMessage();
                    break;
                }
            case 3:
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                AppHelper.skipNextAppOpenAd = true;
                try {
                    Intent intent2 = new Intent("android.intent.action.SEND");
                    intent2.setType("text/plain");
                    // The subject line is built from the app_name string resource, so it follows
                    // the current locale.
                    intent2.putExtra("android.intent.extra.SUBJECT", "Check out this " + settingActivity.getString(R.string.app_name) + " app!");
                    intent2.putExtra("android.intent.extra.TEXT", "Hey, I found this cool app! Check it out: https://play.google.com/store/apps/details?id=com.callanix.alarm.timer");
                    // createChooser shows the share picker on each tap instead of reusing a
                    // default app.
                    settingActivity.startActivity(Intent.createChooser(intent2, "Share via"));
                    break;
                } catch (Exception e2) {
                    e2.getMessage();
                    break;
                }
            default:
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                AppHelper.skipNextAppOpenAd = true;
                try {
                    settingActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://privacy.example/policy")));
                    break;
                } catch (Exception e3) {
                    e3.getMessage();
                    break;
                }
        }
    }
}
