/*
 * Serves RingtonePickerActivity both as an activity-result callback and as an ad-close listener.
 * For a result that brings a readable picked file, it starts ReadRingtoneNameJob on the IO
 * dispatcher within the view model's scope. It passes a context set to the view model's locale.
 * When an ad closes, it stops the preview sound, sets the picked ringtone as the activity's result
 * where the variant calls for it, and finishes the activity.
 */
package app.activity.tasks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;

import app.ads.AdCloseListener;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.alarm.ReadRingtoneNameJob;
import app.alarm.RingtoneViewModel;
import com.callanix.alarm.timer.activity.RingtonePickerActivity;

public final class RingtonePickerCallback implements ActivityResultCallback, AdCloseListener {
    /**
     * Only onAdClosed reads variant; onActivityResult treats every instance the same.
     */
    public final int variant;
    public final RingtonePickerActivity activity;

    public RingtonePickerCallback(RingtonePickerActivity ringtonePickerActivity, int variant) {
        this.variant = variant;
        this.activity = ringtonePickerActivity;
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        RingtonePickerActivity ringtonePickerActivity = this.activity;
        Intrinsics.checkNotNullParameter(ringtonePickerActivity, "this$0");
        Intrinsics.checkNotNullParameter(result, "result");
        // A cancelled result or one without an intent leaves the selection
        // unchanged.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent intent = result.getData();
            if (intent != null) {
                Uri data = intent.getData();
                // Only read the picked file when read access to it was granted.
                if (data != null && (intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) == Intent.FLAG_GRANT_READ_URI_PERMISSION) {
                    RingtoneViewModel ringtoneViewModel = (RingtoneViewModel) ringtonePickerActivity.viewModel.getValue();
                    Context context = ringtoneViewModel.appContext;
                    // Copies the app context's configuration and sets the view model's locale on
                    // it, so resources resolved through localeContext use that locale rather than
                    // the device default.
                    Configuration configuration = new Configuration(context.getResources().getConfiguration());
                    configuration.setLocale(ringtoneViewModel.locale);
                    Context localeContext = context.createConfigurationContext(configuration);
                    Intrinsics.checkNotNullExpressionValue(localeContext, "createConfigurationContext(...)");
                    // Launching in viewModelScope ties the job to the view model's lifetime, and
                    // the IO dispatcher keeps the file read off the main thread.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(ringtoneViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ReadRingtoneNameJob(ringtoneViewModel, data, localeContext, null));
                }
            }
        }
    }

    @Override
    public void onAdClosed() {
        RingtonePickerActivity ringtonePickerActivity = this.activity;
        // The default branch comes first here, so any variant other than 1, including 0, takes it.
        switch (this.variant) {
            default:
                Intrinsics.checkNotNullParameter(ringtonePickerActivity, "this$0");
                ringtonePickerActivity.soundPlayer.stopAlarm();
                // When the adapter's default entry is not selected, the activity finishes without
                // setting a result here.
                if (ringtonePickerActivity.getAdapter().defaultSelected) {
                    Intent intent = ringtonePickerActivity.getIntent();
                    // The same "Default" string is stored as both the ringtone value and its
                    // display name.
                    intent.putExtra("ringtone", "Default");
                    intent.putExtra("ringtoneName", "Default");
                    ringtonePickerActivity.setResult(Activity.RESULT_OK, intent);
                }
                ringtonePickerActivity.finish();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(ringtonePickerActivity, "this$0");
                ringtonePickerActivity.soundPlayer.stopAlarm();
                // getIntent() returns the activity's own launching Intent, so any extras it
                // already carried go back to the caller along with these two.
                Intent intent2 = ringtonePickerActivity.getIntent();
                // The adapter's current selectedUri and selectedName are read at the moment the ad
                // closes.
                intent2.putExtra("ringtone", ringtonePickerActivity.getAdapter().selectedUri);
                intent2.putExtra("ringtoneName", ringtonePickerActivity.getAdapter().selectedName);
                ringtonePickerActivity.setResult(Activity.RESULT_OK, intent2);
                ringtonePickerActivity.finish();
                break;
        }
    }
}
