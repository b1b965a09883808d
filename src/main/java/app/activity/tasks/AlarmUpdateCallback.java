package app.activity.tasks;

import android.content.Intent;

import app.alarm.AlarmViewModel;
import app.alarm.SaveAlarmTask;
import app.observer.AlarmUpdateObserver;
import com.callanix.alarm.timer.activity.AlarmUpdateActivity;

/**
 * One type serves several activity hooks. index picks the branch, so the value given at
 * construction must match the hook it is registered with.
 */
public final class AlarmUpdateCallback implements d1.c_2, e.b_2 {
    public final int index;
    public final AlarmUpdateActivity activity;

    public AlarmUpdateCallback(AlarmUpdateActivity alarmUpdateActivity, int i) {
        this.index = i;
        this.activity = alarmUpdateActivity;
    }

    /**
     * Applies an activity result to the observer. Index 1 copies snooze settings, 2 copies
     * ringtone fields, and any other index copies vibration fields.
     */
    @Override // e.b_2
    public final void f(Object obj) {
        switch (index) {
            case 1:
                e.a_2 snoozeResult = (e.a_2) obj;
                int i = AlarmUpdateActivity.REQUEST_CODE;
                e5.h_2.e(this.activity, "this$0");
                e5.h_2.e(snoozeResult, "result");
                // Only result code -1 (Activity.RESULT_OK) is applied. Any other code leaves the
                // observer unchanged.
                if (snoozeResult.t != -1) break;
                Intent snoozeIntent = snoozeResult.u;
                // A null data intent is ignored. Missing boolean and int extras fall back to false
                // and 0.
                if (snoozeIntent != null) {
                    AlarmUpdateObserver snoozeObserver = this.activity.alarmUpdateObserver;
                    // If the observer is null at this first read, the result is dropped quietly.
                    // Later reads throw through h instead.
                    if (snoozeObserver != null) {
                        snoozeObserver.snoozeEnabled = snoozeIntent.getBooleanExtra("snoozeEnabled", false);
                        // Each field write is followed by its own b call. Keep each number paired
                        // with the field it follows when adding or reordering fields.
                        snoozeObserver.b(16);
                        AlarmUpdateObserver snoozeObserver2 = this.activity.alarmUpdateObserver;
                        if (snoozeObserver2 != null) {
                            snoozeObserver2.snoozeInterval = snoozeIntent.getIntExtra("snoozeInterval", 0);
                            snoozeObserver2.b(17);
                            AlarmUpdateObserver snoozeObserver3 = this.activity.alarmUpdateObserver;
                            if (snoozeObserver3 != null) {
                                snoozeObserver3.maximumSnooze = snoozeIntent.getIntExtra("maximumSnooze", 0);
                                snoozeObserver3.b(7);
                            } else {
                                e5.h_2.h("alarmUpdateObserver");
                                throw null;
                            }
                        } else {
                            e5.h_2.h("alarmUpdateObserver");
                            throw null;
                        }
                    }
                }
                return;
            case 2:
                e.a_2 ringtoneResult = (e.a_2) obj;
                int i2 = AlarmUpdateActivity.REQUEST_CODE;
                e5.h_2.e(this.activity, "this$0");
                e5.h_2.e(ringtoneResult, "result");
                if (ringtoneResult.t != -1) break;
                Intent ringtoneIntent = ringtoneResult.u;
                if (ringtoneIntent != null) {
                    AlarmUpdateObserver ringtoneObserver = this.activity.alarmUpdateObserver;
                    if (ringtoneObserver != null) {
                        // getStringExtra returns null for an absent extra, so ringtone and
                        // ringtoneName can become null.
                        ringtoneObserver.ringtone = ringtoneIntent.getStringExtra("ringtone");
                        ringtoneObserver.b(11);
                        AlarmUpdateObserver ringtoneObserver2 = this.activity.alarmUpdateObserver;
                        if (ringtoneObserver2 != null) {
                            ringtoneObserver2.ringtoneName = ringtoneIntent.getStringExtra("ringtoneName");
                            ringtoneObserver2.b(12);
                            if (this.activity.alarmUpdateObserver == null) {
                                e5.h_2.h("alarmUpdateObserver");
                                throw null;
                            }
                        } else {
                            e5.h_2.h("alarmUpdateObserver");
                            throw null;
                        }
                    }
                }
                return;
            default:
                // Index 0, 4 and every other value besides 1 and 2 land here.
                e.a_2 vibrationResult = (e.a_2) obj;
                int i3 = AlarmUpdateActivity.REQUEST_CODE;
                e5.h_2.e(this.activity, "this$0");
                e5.h_2.e(vibrationResult, "result");
                if (vibrationResult.t != -1) break;
                Intent vibrationIntent = vibrationResult.u;
                if (vibrationIntent != null) {
                    AlarmUpdateObserver vibrationObserver = this.activity.alarmUpdateObserver;
                    if (vibrationObserver != null) {
                        vibrationObserver.vibrate = vibrationIntent.getBooleanExtra("vibrate", false);
                        vibrationObserver.b(22);
                        AlarmUpdateObserver vibrationObserver2 = this.activity.alarmUpdateObserver;
                        if (vibrationObserver2 != null) {
                            vibrationObserver2.vibrationPattern = vibrationIntent.getIntExtra("vibrationPattern", 0);
                            vibrationObserver2.b(24);
                        } else {
                            e5.h_2.h("alarmUpdateObserver");
                            throw null;
                        }
                    }
                }
                return;
        }
    }

    /**
     * Index 0 saves the alarm. Index 4 and every other value just finish. Every branch applies the
     * language first.
     */
    @Override // d1.c_2
    public final void c() {
        switch (index) {
            case 0:
                int i = AlarmUpdateActivity.REQUEST_CODE;
                e5.h_2.e(this.activity, "this$0");
                this.activity.getTranslationUtils().applyLanguage(this.activity);
                AlarmViewModel alarmViewModel = (AlarmViewModel) this.activity.viewModel.a();
                AlarmUpdateActivity alarmUpdateActivity = this.activity;
                AlarmUpdateObserver alarmUpdateObserver = alarmUpdateActivity.alarmUpdateObserver;
                if (alarmUpdateObserver != null) {
                    // Work that needs the saved alarm belongs in onSaved, the callback handed to
                    // SaveAlarmTask, not after this call.
                    AlarmSavedCallback onSaved = new AlarmSavedCallback(alarmUpdateActivity, 1);
                    n5.w_2.l(androidx.lifecycle.N_2.g(alarmViewModel), app.dispatch.D_2.b, 0,
                            new SaveAlarmTask(alarmViewModel, alarmUpdateObserver, onSaved, null), 2);
                    return;
                } else {
                    e5.h_2.h("alarmUpdateObserver");
                    throw null;
                }
            case 4:
                int i2 = AlarmUpdateActivity.REQUEST_CODE;
                e5.h_2.e(this.activity, "this$0");
                this.activity.getTranslationUtils().applyLanguage(this.activity);
                this.activity.finish();
                return;
            default:
                int i3 = AlarmUpdateActivity.REQUEST_CODE;
                e5.h_2.e(this.activity, "this$0");
                this.activity.getTranslationUtils().applyLanguage(this.activity);
                this.activity.finish();
                return;
        }
    }
}
