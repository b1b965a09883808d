/*
 * One callback type serves an alarm-editing screen in two roles, chosen by the index given at
 * construction. As an activity-result callback it copies extras from a returned Intent into the
 * screen's AlarmForm and fires a change notification after each field. As an ad-close listener it
 * reapplies the app language, then either saves the form through the view model on a background
 * coroutine or finishes the screen. The activity's alarmForm must be set before the paths that
 * read it run.
 */
package app.activity.tasks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.ViewModelKt;

import app.ads.AdCloseListener;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.alarm.AlarmViewModel;
import app.alarm.SaveAlarmTask;
import app.observer.AlarmForm;
import com.callanix.alarm.timer.activity.AlarmUpdateActivity;

public final class AlarmUpdateCallback implements AdCloseListener, ActivityResultCallback {
    /**
     * Selects the branch in both callbacks. For results, 1 is snooze, 2 is ringtone, and every
     * other value, 0 included, is vibration. For ad closes, 0 saves and every other value finishes
     * the activity.
     */
    public final int index;
    public final AlarmUpdateActivity activity;

    public AlarmUpdateCallback(AlarmUpdateActivity alarmUpdateActivity, int index) {
        this.index = index;
        this.activity = alarmUpdateActivity;
    }

    /**
     * Applies an activity result to the alarm form. Index 1 copies snooze settings, 2 copies
     * ringtone fields, and any other index copies vibration fields.
     */
    @Override // ActivityResultCallback
    public final void onActivityResult(Object obj) {
        switch (index) {
            case 1:
                ActivityResult snoozeResult = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Intrinsics.checkNotNullParameter(snoozeResult, "result");
                // Only result code Activity.RESULT_OK is applied. Any other code leaves the
                // form unchanged.
                if (snoozeResult.getResultCode() != Activity.RESULT_OK) break;
                // getData returns null when the returning screen set no Intent, and the form is
                // then left unchanged even with RESULT_OK.
                Intent snoozeIntent = snoozeResult.getData();
                if (snoozeIntent != null) {
                    AlarmForm snoozeForm = this.activity.alarmForm;
                    // If the form is null at this first read, the result is dropped quietly.
                    // Later reads throw instead.
                    if (snoozeForm != null) {
                        // A missing extra falls back to its default: snoozeEnabled false,
                        // snoozeInterval 0, maximumSnooze 0. For example, an Intent carrying only
                        // snoozeInterval=10 sets the interval to 10, turns snooze off and sets
                        // maximumSnooze to 0.
                        snoozeForm.snoozeEnabled = snoozeIntent.getBooleanExtra("snoozeEnabled", false);
                        // Each field write is followed by its own notifyPropertyChanged call. Keep each number paired
                        // with the field it follows when adding or reordering fields.
                        snoozeForm.notifyPropertyChanged(16);
                        AlarmForm snoozeForm2 = this.activity.alarmForm;
                        if (snoozeForm2 != null) {
                            snoozeForm2.snoozeInterval = snoozeIntent.getIntExtra("snoozeInterval", 0);
                            snoozeForm2.notifyPropertyChanged(17);
                            AlarmForm snoozeForm3 = this.activity.alarmForm;
                            if (snoozeForm3 != null) {
                                snoozeForm3.maximumSnooze = snoozeIntent.getIntExtra("maximumSnooze", 0);
                                snoozeForm3.notifyPropertyChanged(7);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("alarmForm");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("alarmForm");
                            throw null;
                        }
                    }
                }
                return;
            case 2:
                ActivityResult ringtoneResult = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Intrinsics.checkNotNullParameter(ringtoneResult, "result");
                // The ringtone branch has the same RESULT_OK and non-null data guards; break here
                // ends the method just as return does.
                if (ringtoneResult.getResultCode() != Activity.RESULT_OK) break;
                Intent ringtoneIntent = ringtoneResult.getData();
                if (ringtoneIntent != null) {
                    AlarmForm ringtoneForm = this.activity.alarmForm;
                    if (ringtoneForm != null) {
                        // getStringExtra gives null for an absent extra, so ringtone and
                        // ringtoneName can become null. The boolean and int fields instead fall
                        // back to false and 0.
                        ringtoneForm.ringtone = ringtoneIntent.getStringExtra("ringtone");
                        ringtoneForm.notifyPropertyChanged(11);
                        AlarmForm ringtoneForm2 = this.activity.alarmForm;
                        if (ringtoneForm2 != null) {
                            ringtoneForm2.ringtoneName = ringtoneIntent.getStringExtra("ringtoneName");
                            ringtoneForm2.notifyPropertyChanged(12);
                            if (this.activity.alarmForm == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("alarmForm");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("alarmForm");
                            throw null;
                        }
                    }
                }
                return;
            default:
                // Besides the vibration case, this branch also handles index 0 and any unlisted
                // index, so a new result type needs its own case above default.
                ActivityResult vibrationResult = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Intrinsics.checkNotNullParameter(vibrationResult, "result");
                if (vibrationResult.getResultCode() != Activity.RESULT_OK) break;
                Intent vibrationIntent = vibrationResult.getData();
                if (vibrationIntent != null) {
                    AlarmForm vibrationForm = this.activity.alarmForm;
                    if (vibrationForm != null) {
                        vibrationForm.vibrate = vibrationIntent.getBooleanExtra("vibrate", false);
                        vibrationForm.notifyPropertyChanged(22);
                        AlarmForm vibrationForm2 = this.activity.alarmForm;
                        if (vibrationForm2 != null) {
                            // A missing vibrationPattern extra writes 0, and a missing vibrate
                            // extra has already written false.
                            vibrationForm2.vibrationPattern = vibrationIntent.getIntExtra("vibrationPattern", 0);
                            vibrationForm2.notifyPropertyChanged(24);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("alarmForm");
                            throw null;
                        }
                    }
                }
                return;
        }
    }

    @Override // AdCloseListener
    public final void onAdClosed() {
        switch (index) {
            case 0:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Every branch first reapplies the stored language to the activity, then saves or
                // finishes.
                this.activity.getTranslationUtils().applyLanguage(this.activity);
                AlarmViewModel alarmViewModel = (AlarmViewModel) this.activity.viewModel.getValue();
                AlarmUpdateActivity alarmUpdateActivity = this.activity;
                AlarmForm alarmForm = alarmUpdateActivity.alarmForm;
                if (alarmForm != null) {
                    AlarmLoadedCallback onSaved = new AlarmLoadedCallback(alarmUpdateActivity, 1);
                    // The save runs on the IO dispatcher inside viewModelScope, so onAdClosed
                    // returns before it completes, and the work is cancelled if the view model is
                    // cleared first. AlarmLoadedCallback with index 1 is passed to SaveAlarmTask
                    // as its onSaved argument.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(alarmViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                            new SaveAlarmTask(alarmViewModel, alarmForm, onSaved, null));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("alarmForm");
                    throw null;
                }
            // Index 4 and the default branch do the same thing: apply the language and close the
            // activity without saving.
            case 4:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.getTranslationUtils().applyLanguage(this.activity);
                this.activity.finish();
                return;
            default:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.getTranslationUtils().applyLanguage(this.activity);
                this.activity.finish();
                return;
        }
    }
}
