/*
 * Handles clicks on SnoozeSettingActivity. Variant 0 goes back through the back-press dispatcher
 * and leaves the result untouched. Any other value writes the three snooze values from the
 * activity's snoozeSettings onto its launching Intent, sets RESULT_OK and finishes the activity.
 */
package app.activity.tasks;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.viewmodel.SnoozeSettings;
import com.callanix.alarm.timer.activity.SnoozeSettingActivity;

/**
 * Variant 0 calls getOnBackPressedDispatcher().onBackPressed(). Any other variant hands the snooze settings back to the caller and
 * closes.
 */
public final class SnoozeClickListener implements View.OnClickListener {
    public final int variant;
    public final SnoozeSettingActivity activity;

    public SnoozeClickListener(SnoozeSettingActivity snoozeSettingActivity, int variant) {
        this.variant = variant;
        this.activity = snoozeSettingActivity;
    }

    @Override
    public final void onClick(View view) {
        SnoozeSettingActivity snoozeSettingActivity = this.activity;
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(snoozeSettingActivity, "this$0");
                snoozeSettingActivity.getOnBackPressedDispatcher().onBackPressed();
                break;
            default:
                Intrinsics.checkNotNullParameter(snoozeSettingActivity, "this$0");
                // The activity's own launching Intent is reused as the result data, so its
                // existing extras are returned too.
                Intent intent = snoozeSettingActivity.getIntent();
                // snoozeSettings must be non-null here, or reading its fields throws a
                // NullPointerException.
                SnoozeSettings settings = snoozeSettingActivity.snoozeSettings;
                // The caller reads these three keys; renaming any of them here requires the same
                // change on the receiving side.
                intent.putExtra("snoozeEnabled", settings.snoozeEnabled);
                intent.putExtra("snoozeInterval", settings.snoozeInterval);
                intent.putExtra("maximumSnooze", settings.maximumSnooze);
                snoozeSettingActivity.setResult(Activity.RESULT_OK, intent);
                snoozeSettingActivity.finish();
                break;
        }
    }
}
