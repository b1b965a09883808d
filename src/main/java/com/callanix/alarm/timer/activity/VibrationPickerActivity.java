package com.callanix.alarm.timer.activity;

import app.alarm.LocaleSettingsLoader;
import app.alarm.CityViewModel;

import S4.f;

import android.os.Bundle;

import androidx.lifecycle.N_2;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.activity.tasks.ActivityBackCallback;
import app.activity.tasks.ActivityComponent;
import app.activity.tasks.BindingFactory;
import app.activity.tasks.CallbackDispatcher;
import app.activity.tasks.SingletonComponent;
import app.activity.tasks.ThemedActivity;
import app.activity.tasks.VibrationPickerClickListener;
import app.activity.tasks.VibrationPickerGetter;
import app.activity.tasks.VibrationPickerInjector;

import app.alarm.ui.VibrationAdapter;

import app.handler.ItemClickHandler;
import app.toggle.CheckedChangeHandler;

import alarm.AlarmDaoImpl;

import e5.h_2;
import e5.p_2;

import app.alarm2.ActivityHelper;
import app.alarm2.AlarmSoundPlayer;
import app.alarm2.StopwatchPrefs;

import app.binding.ListScreenBinding;

import app.dispatch.D_2;
import app.dispatch.w_2;

/**
 * Lets the user turn vibration on or off and pick a pattern. It starts from the "vibrate" and
 * "vibrationPattern" extras.
 */
public final class VibrationPickerActivity extends ThemedActivity {
   public static final int stable;
   public boolean injected9 = false;
   public final f binding;
   public final AlarmDaoImpl viewModel;
   public VibrationAdapter adapter;
   public AlarmSoundPlayer ringtoneManager;
   public int vibrationPattern;
   public boolean vibrateEnabled;

   static {
      stable = 0;
   }

   public VibrationPickerActivity() {
      i(new ActivityBackCallback(this, 9));
      BindingFactory bindingFactory = new BindingFactory(this, 9);
      this.binding = new f(bindingFactory);
      VibrationPickerGetter factoryProducer = new VibrationPickerGetter(this, 0);
      this.viewModel = new AlarmDaoImpl(p_2.a(CityViewModel.class), new VibrationPickerGetter(this, 1), factoryProducer, new VibrationPickerGetter(this, 2));
   }

   @Override
   public final void inject() {
      // Guard so repeated inject calls resolve the dependencies only once.
      if (!this.injected9) {
         this.injected9 = true;
         SingletonComponent singleton = ((ActivityComponent) (VibrationPickerInjector) this.b()).singletonComponent;
         this.stopwatchPrefs = (StopwatchPrefs) singleton.stopwatchPrefsProvider.get();
         this.activityHelper = (ActivityHelper) singleton.activityHelperProvider.get();
         this.adapter = (VibrationAdapter) singleton.vibrationAdapterProvider.get();
         this.ringtoneManager = (AlarmSoundPlayer) singleton.ringtoneManagerProvider.get();
      }

   }

   /**
    * Never returns null. If inject has not run yet, this throws instead.
    */
   public final VibrationAdapter getAdapter() {
      VibrationAdapter current = this.adapter;
      if (current == null) {
         h_2.h("adapter");
         throw null;
      } else {
         return current;
      }
   }

   public final ListScreenBinding getBinding() {
      Object value = this.binding.a();
      h_2.d(value, "getValue(...)");
      return (ListScreenBinding) value;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(this.getBinding().e);
      // When an extra is missing, vibration is off and pattern 0 is selected.
      this.vibrateEnabled = this.getIntent().getBooleanExtra("vibrate", false);
      this.vibrationPattern = this.getIntent().getIntExtra("vibrationPattern", 0);
      ListScreenBinding clickBinding = this.getBinding();
      clickBinding.backButton.setOnClickListener(new VibrationPickerClickListener(this, 0));
      clickBinding = this.getBinding();
      clickBinding.saveButton.setOnClickListener(new VibrationPickerClickListener(this, 1));
      // The switch is set before its listener is attached, so restoring the saved state does not
      // fire the change handler.
      this.getBinding().vibrateSwitch.setChecked(this.vibrateEnabled);
      ListScreenBinding listBinding = this.getBinding();
      CheckedChangeHandler checkedHandler = new CheckedChangeHandler(this, 2);
      listBinding.vibrateSwitch.setOnCheckedChangeListener(checkedHandler);
      listBinding = this.getBinding();
      VibrationAdapter listAdapter = this.getAdapter();
      listBinding.recyclerView.setAdapter(listAdapter);
      listBinding = this.getBinding();
      LinearLayoutManager layoutManager = new LinearLayoutManager(1);
      listBinding.recyclerView.setLayoutManager(layoutManager);
      // The adapter's enabled state follows the switch's initial value.
      this.getAdapter().enabled = this.vibrateEnabled;
      VibrationAdapter selectedAdapter = this.getAdapter();
      // vibrationPattern indexes this resource array directly. A value outside 0..length-1 throws
      // ArrayIndexOutOfBoundsException.
      String[] patterns = this.getResources().getStringArray(2130903041);
      // Selected id and selected position both come from the same index and must stay in step.
      selectedAdapter.selectedId = patterns[this.vibrationPattern];
      this.getAdapter().selectedPosition = this.vibrationPattern;
      this.getAdapter().listener = new ItemClickHandler(this, 26);
      CityViewModel model = (CityViewModel) this.viewModel.a();
      CallbackDispatcher callback = new CallbackDispatcher(this, 5);
      w_2.l(N_2.g(model), D_2.b, 0, new LocaleSettingsLoader(model, callback, null), 2);
   }

   /**
    * Stops any preview playback whenever the screen leaves the foreground. Throws if inject has
    * not run.
    */
   @Override
   public final void onPause() {
      super.onPause();
      AlarmSoundPlayer player = this.ringtoneManager;
      if (player != null) {
         player.stopAlarm();
      } else {
         h_2.h("ringtoneManager");
         throw null;
      }
   }
}
