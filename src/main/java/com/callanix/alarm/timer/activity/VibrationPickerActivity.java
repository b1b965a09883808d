/*
 * Lets the user switch alarm vibration on or off and pick one vibration pattern from a list. The
 * constructor sets up a lazy layout binding and a lazily created LocaleViewModel. inject supplies
 * preferences, translations, the list adapter and a sound player once. onCreate reads the
 * "vibrate" and "vibrationPattern" extras and pushes them into the switch and adapter. It then
 * wires the back, save, switch and item-click listeners, and starts VibrationPatternsLoader on the
 * IO dispatcher with a CallbackDispatcher to receive its result. onPause stops any playback
 * started from this screen.
 */
package com.callanix.alarm.timer.activity;

import app.alarm.VibrationPatternsLoader;
import app.alarm.LocaleViewModel;

import kotlin.Lazy;

import android.os.Bundle;

import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.activity.tasks.ContextAvailableCallback;
import app.activity.tasks.ActivityComponent;
import app.activity.tasks.BindingFactory;
import app.activity.tasks.CallbackDispatcher;
import app.activity.tasks.SingletonComponent;
import app.activity.tasks.ThemedActivity;
import app.activity.tasks.VibrationPickerClickListener;
import app.activity.tasks.VibrationPickerGetter;
import kotlin.LazyKt;

import app.alarm.ui.VibrationAdapter;

import app.handler.ItemClickHandler;
import settings.CheckedChangeListener;

import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import utils.TranslationUtils;
import app.alarm.AlarmSoundPlayer;
import app.alarm.SharedPrefUtils;

import app.binding.ActivityVibrationPickerBinding;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class VibrationPickerActivity extends ThemedActivity {
   public static final int defaultValue;
   public boolean injected = false;
   public final Lazy binding;
   /**
    * ViewModelLazy gets three VibrationPickerGetter producers (ids 1, 0, 2); the view model is
    * created on the first getValue() in onCreate.
    */
   public final ViewModelLazy viewModel;
   /**
    * adapter and soundPlayer stay null until inject runs; their getters and onPause throw if they
    * are still null.
    */
   public VibrationAdapter adapter;
   public AlarmSoundPlayer soundPlayer;
   public int vibrationPattern;
   public boolean vibrateEnabled;

   static {
      defaultValue = 0;
   }

   public VibrationPickerActivity() {
      addOnContextAvailableListener(new ContextAvailableCallback(this, 9));
      BindingFactory bindingFactory = new BindingFactory(this, 9);
      this.binding = LazyKt.lazy(bindingFactory);
      VibrationPickerGetter factoryProducer = new VibrationPickerGetter(this, 0);
      this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(LocaleViewModel.class), new VibrationPickerGetter(this, 1), factoryProducer, new VibrationPickerGetter(this, 2));
   }

   @Override
   public final void inject() {
      // The guard keeps a second inject call from replacing the adapter and player that the UI
      // already uses.
      if (!this.injected) {
         this.injected = true;
         SingletonComponent singleton = ((ActivityComponent) this.generatedComponent()).singletonCImpl;
         this.sharedPrefUtils = (SharedPrefUtils) singleton.sharedPrefUtilsProvider.get();
         this.translationUtils = (TranslationUtils) singleton.translationUtilsProvider.get();
         this.adapter = (VibrationAdapter) singleton.vibrationAdapterProvider.get();
         this.soundPlayer = (AlarmSoundPlayer) singleton.soundPlayerProvider.get();
      }

   }

   /**
    * Throws UninitializedPropertyAccessException while inject has not run, so onCreate depends on
    * injection happening before it.
    */
   public final VibrationAdapter getAdapter() {
      VibrationAdapter current = this.adapter;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
         throw null;
      } else {
         return current;
      }
   }

   public final ActivityVibrationPickerBinding getBinding() {
      Object value = this.binding.getValue();
      Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
      return (ActivityVibrationPickerBinding) value;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(this.getBinding().getRoot());
      // Missing extras mean vibration off and pattern 0.
      this.vibrateEnabled = this.getIntent().getBooleanExtra("vibrate", false);
      this.vibrationPattern = this.getIntent().getIntExtra("vibrationPattern", 0);
      ActivityVibrationPickerBinding clickBinding = this.getBinding();
      clickBinding.backButton.setOnClickListener(new VibrationPickerClickListener(this, 0));
      clickBinding = this.getBinding();
      clickBinding.saveButton.setOnClickListener(new VibrationPickerClickListener(this, 1));
      // The switch is set before its listener is attached, so restoring the initial state does not
      // fire CheckedChangeListener.
      this.getBinding().vibrateSwitch.setChecked(this.vibrateEnabled);
      ActivityVibrationPickerBinding listBinding = this.getBinding();
      CheckedChangeListener checkedHandler = new CheckedChangeListener(this, 2);
      listBinding.vibrateSwitch.setOnCheckedChangeListener(checkedHandler);
      listBinding = this.getBinding();
      VibrationAdapter listAdapter = this.getAdapter();
      listBinding.recyclerView.setAdapter(listAdapter);
      listBinding = this.getBinding();
      LinearLayoutManager layoutManager = new LinearLayoutManager(this);
      listBinding.recyclerView.setLayoutManager(layoutManager);
      // The adapter's enabled flag mirrors the switch.
      this.getAdapter().enabled = this.vibrateEnabled;
      VibrationAdapter selectedAdapter = this.getAdapter();
      // vibrationPattern serves as an index into a string-array resource: selectedId takes the
      // entry at that index and selectedPosition the index itself. For example, pattern 2 gives
      // patterns[2] and position 2. A value outside the array's range throws
      // ArrayIndexOutOfBoundsException.
      String[] patterns = this.getResources().getStringArray(2130903041);
      selectedAdapter.selectedId = patterns[this.vibrationPattern];
      this.getAdapter().selectedPosition = this.vibrationPattern;
      // Item clicks go to an ItemClickHandler that holds this activity.
      this.getAdapter().listener = new ItemClickHandler(this, 26);
      LocaleViewModel model = (LocaleViewModel) this.viewModel.getValue();
      CallbackDispatcher callback = new CallbackDispatcher(this, 5);
      // The pattern load runs off the main thread in the view model's scope, so it is cancelled
      // when the view model is cleared. The result reaches the activity through the
      // CallbackDispatcher.
      BuildersKt.launch(ViewModelKt.getViewModelScope(model), Dispatchers.getIO(), CoroutineStart.DEFAULT, new VibrationPatternsLoader(model, callback, null));
   }

   @Override
   public final void onPause() {
      // Stops playback when the screen leaves the foreground. This throws if inject never supplied
      // a player.
      super.onPause();
      AlarmSoundPlayer player = this.soundPlayer;
      if (player != null) {
         player.stopAlarm();
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("soundPlayer");
         throw null;
      }
   }
}
