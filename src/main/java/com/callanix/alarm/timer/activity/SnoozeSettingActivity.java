package com.callanix.alarm.timer.activity;

import S4.f;

import T4.l_2;

import android.os.Bundle;

import app.activity.tasks.ActivityBackCallback;
import app.activity.tasks.ActivityComponent;
import app.activity.tasks.BindingFactory;
import app.activity.tasks.SingletonComponent;
import app.activity.tasks.SnoozeClickListener;
import app.activity.tasks.SnoozeSettingInjector;
import app.activity.tasks.ThemedActivity;

import app.alarm2.ActivityHelper;
import app.alarm2.StopwatchPrefs;

import app.binding.RepeatDaysBinding;
import app.binding.RepeatDaysBindingImpl;

import app.viewmodel.AlarmViewModel2;

import e5.h_2;

import java.util.Calendar;

/**
 * Edits an alarm's snooze settings. Values arrive as intent extras and are shown through a
 * data-bound view model.
 */
public final class SnoozeSettingActivity extends ThemedActivity {
   public static final int stable;
   public boolean injected8 = false;
   public final f binding;
   public final AlarmViewModel2 snoozeSettings;
   public boolean snoozeEnabled;
   public int snoozeInterval;
   public int maximumSnooze;

   static {
      stable = 0;
   }

   public SnoozeSettingActivity() {
      i(new ActivityBackCallback(this, 7));
      // These calendar and list values are computed but not used.
      Calendar calendar = Calendar.getInstance();
      calendar.add(11, 1);
      calendar.set(12, 0);
      Calendar.getInstance().get(11);
      Calendar.getInstance().get(12);
      l_2.V(new Integer[]{1, 2, 3, 4, 5, 6, 7});
      calendar.get(11);
      calendar.get(12);
      // These defaults (interval 3, maximum 3, enabled) hold only until onCreate, which always
      // overwrites them with the intent values.
      AlarmViewModel2 settings = new AlarmViewModel2();
      settings.snoozeInterval = 3;
      settings.maximumSnooze = 3;
      settings.snoozeEnabled = true;
      this.snoozeSettings = settings;
      BindingFactory bindingFactory = new BindingFactory(this, 7);
      this.binding = new f(bindingFactory);
   }

   @Override
   public final void inject() {
      // Guard so repeated inject calls resolve the dependencies only once.
      if (!this.injected8) {
         this.injected8 = true;
         SingletonComponent singleton = ((ActivityComponent) (SnoozeSettingInjector) this.b()).singletonComponent;
         this.stopwatchPrefs = (StopwatchPrefs) singleton.stopwatchPrefsProvider.get();
         this.activityHelper = (ActivityHelper) singleton.activityHelperProvider.get();
      }

   }

   public final RepeatDaysBinding getBinding() {
      Object value = this.binding.a();
      h_2.d(value, "getValue(...)");
      return (RepeatDaysBinding) value;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(this.getBinding().e);
      // When an extra is missing, snooze is disabled and both counts become 0. The constructor
      // defaults are not kept.
      this.snoozeEnabled = this.getIntent().getBooleanExtra("snoozeEnabled", false);
      this.snoozeInterval = this.getIntent().getIntExtra("snoozeInterval", 0);
      this.maximumSnooze = this.getIntent().getIntExtra("maximumSnooze", 0);
      RepeatDaysBinding settingsBinding = this.getBinding();
      AlarmViewModel2 settings = this.snoozeSettings;
      RepeatDaysBindingImpl bindingImpl = (RepeatDaysBindingImpl) settingsBinding;
      bindingImpl.k(settings);
      bindingImpl.viewModel = settings;

      // Sets bit 1 of dirtyFlags while holding the binding's monitor, so other synchronized
      // updates to the flags are not lost.
      synchronized (bindingImpl) {
         bindingImpl.dirtyFlags |= 1L;
      }

      bindingImpl.b(15);
      bindingImpl.i();
      // The intent values are copied into the view model only after it has been attached to the
      // binding above.
      this.snoozeSettings.snoozeEnabled = this.snoozeEnabled;
      this.snoozeSettings.b(16);
      this.snoozeSettings.setSnoozeInterval(this.snoozeInterval);
      this.snoozeSettings.maximumSnooze = this.maximumSnooze;
      this.snoozeSettings.b(7);
      RepeatDaysBinding clickBinding = this.getBinding();
      // Listener index 0 handles back and index 1 handles save.
      clickBinding.backButton.setOnClickListener(new SnoozeClickListener(this, 0));
      clickBinding = this.getBinding();
      clickBinding.saveButton.setOnClickListener(new SnoozeClickListener(this, 1));
   }
}
