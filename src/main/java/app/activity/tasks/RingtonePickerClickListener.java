/*
 * Handles button clicks on RingtonePickerActivity. The interstitial path passes a
 * RingtonePickerCallback with variant 1 as the close listener. The picked ringtone is returned and
 * the screen finishes only from that callback.
 */
package app.activity.tasks;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.ads.AppHelper;
import com.callanix.alarm.timer.activity.RingtonePickerActivity;

/**
 * Variant 0 calls getOnBackPressedDispatcher().onBackPressed() on the activity. Any other variant shows an interstitial first.
 */
public final class RingtonePickerClickListener implements View.OnClickListener {
    public final int variant;
    public final RingtonePickerActivity activity;

    public RingtonePickerClickListener(RingtonePickerActivity ringtonePickerActivity, int variant) {
        this.variant = variant;
        this.activity = ringtonePickerActivity;
    }

    @Override
    public final void onClick(View view) {
        RingtonePickerActivity ringtonePickerActivity = this.activity;
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(ringtonePickerActivity, "this$0");
                ringtonePickerActivity.getOnBackPressedDispatcher().onBackPressed();
                break;
            default:
                Intrinsics.checkNotNullParameter(ringtonePickerActivity, "this$0");
                // Nothing after this call sets a result; RingtonePickerCallback.onAdClosed sets it
                // with variant 1.
                AppHelper.showInterstitial(ringtonePickerActivity, new RingtonePickerCallback(ringtonePickerActivity, 1));
                break;
        }
    }
}
