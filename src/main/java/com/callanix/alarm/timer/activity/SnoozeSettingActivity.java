/*
 * Shows and edits one alarm's snooze settings: whether snooze is on, the interval, and the maximum
 * count. The constructor builds a SnoozeSettings model with starting values and defers creating
 * the layout binding until first use. onCreate reads the three values from the launching intent,
 * binds the model to the layout, copies the values into the model and notifies the binding, then
 * wires the back and save buttons to SnoozeClickListener. inject fills sharedPrefUtils and
 * translationUtils from the singleton component once per instance.
 */
package com.callanix.alarm.timer.activity;

import kotlin.Lazy;

import kotlin.collections.CollectionsKt;

import android.os.Bundle;

import app.activity.tasks.ContextAvailableCallback;
import app.activity.tasks.ActivityComponent;
import app.activity.tasks.BindingFactory;
import app.activity.tasks.SingletonComponent;
import app.activity.tasks.SnoozeClickListener;
import kotlin.LazyKt;
import app.activity.tasks.ThemedActivity;

import utils.TranslationUtils;
import app.alarm.SharedPrefUtils;

import app.binding.ActivitySnoozeSettingBinding;
import app.binding.ActivitySnoozeSettingBindingImpl;

import app.viewmodel.SnoozeSettings;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

public final class SnoozeSettingActivity extends ThemedActivity {
   public static final int defaultValue;
   public boolean injected = false;
   public final Lazy binding;
   public final SnoozeSettings snoozeSettings;
   public boolean snoozeEnabled;
   public int snoozeInterval;
   public int maximumSnooze;

   static {
      defaultValue = 0;
   }

   public SnoozeSettingActivity() {
      addOnContextAvailableListener(new ContextAvailableCallback(this, 7));
      // These calendar and list values are computed but not used.
      Calendar calendar = Calendar.getInstance();
      calendar.add(Calendar.HOUR_OF_DAY, 1);
      calendar.set(Calendar.MINUTE, 0);
      Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
      Calendar.getInstance().get(Calendar.MINUTE);
      CollectionsKt.listOf(new Integer[]{1, 2, 3, 4, 5, 6, 7});
      calendar.get(Calendar.HOUR_OF_DAY);
      calendar.get(Calendar.MINUTE);
      // The model starts as enabled, interval 3, maximum 3, but onCreate overwrites all three from
      // the intent before the screen is shown.
      SnoozeSettings settings = new SnoozeSettings();
      settings.snoozeInterval = 3;
      settings.maximumSnooze = 3;
      settings.snoozeEnabled = true;
      this.snoozeSettings = settings;
      BindingFactory bindingFactory = new BindingFactory(this, 7);
      // The binding is created on the first getBinding() call, in onCreate, rather than here while
      // the activity has no context yet.
      this.binding = LazyKt.lazy(bindingFactory);
   }

   @Override
   public final void inject() {
      // The guard makes repeated inject calls no-ops, so the injected fields are fetched only
      // once.
      if (!this.injected) {
         this.injected = true;
         SingletonComponent singleton = ((ActivityComponent) this.generatedComponent()).singletonCImpl;
         this.sharedPrefUtils = (SharedPrefUtils) singleton.sharedPrefUtilsProvider.get();
         this.translationUtils = (TranslationUtils) singleton.translationUtilsProvider.get();
      }

   }

   public final ActivitySnoozeSettingBinding getBinding() {
      Object value = this.binding.getValue();
      Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
      return (ActivitySnoozeSettingBinding) value;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(this.getBinding().getRoot());
      // Missing extras give false and 0, which replace the constructor's enabled/3/3 starting
      // values; a caller that omits them shows snooze off with zero values.
      this.snoozeEnabled = this.getIntent().getBooleanExtra("snoozeEnabled", false);
      this.snoozeInterval = this.getIntent().getIntExtra("snoozeInterval", 0);
      this.maximumSnooze = this.getIntent().getIntExtra("maximumSnooze", 0);
      ActivitySnoozeSettingBinding settingsBinding = this.getBinding();
      SnoozeSettings settings = this.snoozeSettings;
      ActivitySnoozeSettingBindingImpl bindingImpl = (ActivitySnoozeSettingBindingImpl) settingsBinding;
      // The model is attached before any values change, so the later notify calls reach views that
      // are already bound to it.
      bindingImpl.setViewModel(settings);
      bindingImpl.viewModel = settings;

      synchronized (bindingImpl) {
         // Setting bit 1 of dirtyFlags under the binding's own lock marks the view model as
         // changed. Property 15 is then notified, and invalidateAll schedules a full rebind.
         bindingImpl.dirtyFlags |= 1L;
      }

      bindingImpl.notifyPropertyChanged(15);
      bindingImpl.invalidateAll();
      // snoozeEnabled and maximumSnooze are plain field writes, so each is followed by
      // notifyPropertyChanged (ids 16 and 7) to refresh the bound views; without these, the views
      // would keep showing stale values.
      this.snoozeSettings.snoozeEnabled = this.snoozeEnabled;
      this.snoozeSettings.notifyPropertyChanged(16);
      this.snoozeSettings.setSnoozeInterval(this.snoozeInterval);
      this.snoozeSettings.maximumSnooze = this.maximumSnooze;
      this.snoozeSettings.notifyPropertyChanged(7);
      ActivitySnoozeSettingBinding clickBinding = this.getBinding();
      // The second argument selects the action: 0 for back and 1 for save. Both listeners get this
      // activity, so they can read the fields set above.
      clickBinding.backButton.setOnClickListener(new SnoozeClickListener(this, 0));
      clickBinding = this.getBinding();
      clickBinding.saveButton.setOnClickListener(new SnoozeClickListener(this, 1));
   }
}
