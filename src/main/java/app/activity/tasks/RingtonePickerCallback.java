package app.activity.tasks;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;

import app.ads.AdDismissListener;
import app.alarm.ReadRingtoneNameJob;
import app.alarm.RingtoneViewModel;
import com.callanix.alarm.timer.activity.RingtonePickerActivity;

/**
 * Handles the picker's activity result and the ad-dismissed event. The variant only matters in
 * onAdDismissed.
 */
public final class RingtonePickerCallback implements e.b_2, AdDismissListener {
    public final int variant;
    public final RingtonePickerActivity activity;

    public RingtonePickerCallback(RingtonePickerActivity ringtonePickerActivity, int i) {
        this.variant = i;
        this.activity = ringtonePickerActivity;
    }

    @Override
    public void f(Object obj) {
        e.a_2 result = (e.a_2) obj;
        int i = RingtonePickerActivity.DEFAULT_VALUE;
        RingtonePickerActivity ringtonePickerActivity = this.activity;
        e5.Intrinsics.checkNotNullParameter(ringtonePickerActivity, "this$0");
        e5.Intrinsics.checkNotNullParameter(result, "result");
        // -1 is RESULT_OK. A cancelled result or one without an intent leaves the selection
        // unchanged.
        if (result.t == -1) {
            Intent intent = result.u;
            if (intent != null) {
                Uri data = intent.getData();
                // Only read the picked file when read access to it was granted.
                if (data != null && (intent.getFlags() & 1) == 1) {
                    RingtoneViewModel ringtoneViewModel = (RingtoneViewModel) ringtonePickerActivity.viewModel.a();
                    Context context = ringtoneViewModel.appContext;
                    // The name is read through a context carrying the view model's locale rather
                    // than the one in the app context's configuration.
                    Configuration configuration = context.getResources().getConfiguration();
                    configuration.setLocale(ringtoneViewModel.locale);
                    Context createConfigurationContext = context.createConfigurationContext(configuration);
                    e5.Intrinsics.checkNotNullExpressionValue(createConfigurationContext, "createConfigurationContext(...)");
                    // ReadRingtoneNameJob gets the picked uri and the locale context. This method
                    // returns without waiting for it.
                    n5.w_2.l(androidx.lifecycle.N_2.g(ringtoneViewModel), app.dispatch.D_2.b, 0, new ReadRingtoneNameJob(ringtoneViewModel, data, createConfigurationContext, null), 2);
                }
            }
        }
    }

    @Override
    public void onAdDismissed() {
        RingtonePickerActivity ringtonePickerActivity = this.activity;
        switch (this.variant) {
            // Variants other than 1 stop the preview. They set RESULT_OK with "Default" only when
            // the default entry is selected, otherwise they finish without setting a result here.
            default:
                e5.Intrinsics.checkNotNullParameter(ringtonePickerActivity, "this$0");
                ringtonePickerActivity.getRingtonePlayer().stop(ringtonePickerActivity);
                if (ringtonePickerActivity.getAdapter().defaultSelected) {
                    Intent intent = ringtonePickerActivity.getIntent();
                    intent.putExtra("ringtone", "Default");
                    intent.putExtra("ringtoneName", "Default");
                    ringtonePickerActivity.setResult(-1, intent);
                }
                ringtonePickerActivity.finish();
                break;
            // Variant 1 always returns the adapter's current ringtone and name as RESULT_OK.
            case 1:
                int i = RingtonePickerActivity.DEFAULT_VALUE;
                e5.Intrinsics.checkNotNullParameter(ringtonePickerActivity, "this$0");
                ringtonePickerActivity.getRingtonePlayer().stop(ringtonePickerActivity);
                Intent intent2 = ringtonePickerActivity.getIntent();
                intent2.putExtra("ringtone", ringtonePickerActivity.getAdapter().selectedRingtone);
                intent2.putExtra("ringtoneName", ringtonePickerActivity.getAdapter().selectedRingtoneName);
                ringtonePickerActivity.setResult(-1, intent2);
                ringtonePickerActivity.finish();
                break;
        }
    }
}
