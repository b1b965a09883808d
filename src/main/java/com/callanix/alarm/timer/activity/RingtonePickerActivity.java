/*
 * Ringtone picker screen, opened with optional "ringtone" and "ringtoneName" extras that default
 * to "Default". inject builds the adapter and gets the sound player. onCreate then gives the
 * adapter the starting choice and a selection host, and starts a view-model job on the IO
 * dispatcher. That job loads ringtones with a context set to the view model's locale and reports
 * back through a callback. Playback is stopped on every pause, and ad hooks are told of every
 * pause and resume.
 */
package com.callanix.alarm.timer.activity;

import app.ads.AdManager;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import app.activity.tasks.BackPressedCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.alarm.ui.RingtoneAdapter;

import app.activity.tasks.ActivityComponent;
import app.activity.tasks.BindingFactory;
import app.activity.tasks.CallbackDispatcher;
import app.activity.tasks.ContextAvailableCallback;
import dagger.internal.Preconditions;
import app.activity.tasks.RingtonePickerCallback;
import app.activity.tasks.RingtonePickerClickListener;
import app.activity.tasks.RingtonePickerSupplier;
import app.activity.tasks.SingletonComponent;
import app.activity.tasks.ThemedActivity;

import app.binding.ActivityRingtonePickerBinding;

import androidx.lifecycle.ViewModelLazy;

import diff.ItemDiffCallback;

import dispatch.DispatchingCallback;

import app.ads.AppHelper;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.LazyKt;

import app.alarm.AlarmSoundPlayer;
import app.alarm.SharedPrefUtils;
import utils.TranslationUtils;

import viewmodel.RingtoneLoadJob;
import app.alarm.RingtoneViewModel;

/**
 * Activity to pick a ringtone for an alarm
 */
public final class RingtonePickerActivity extends ThemedActivity {

    public static final int DEFAULT_VALUE = 0;

    public RingtoneAdapter ringtoneAdapter;
    public AlarmSoundPlayer soundPlayer;
    public boolean injected = false;
    /**
     * The "Default" value stands until onCreate reads the extras.
     */
    public String selectedRingtone;
    public String selectedRingtoneName;
    public final Lazy bindingLazy;
    /**
     * Creates the view model on first getValue. Supplier cases 1, 0 and 2 give the store, the
     * factory and the creation extras, in ViewModelLazy's parameter order.
     */
    public final ViewModelLazy viewModel;
    public final ActivityResultLauncher ringtonePickerLauncher;
    public final BackPressedCallback backPressedCallback;

    public RingtonePickerActivity() {
        addOnContextAvailableListener(new ContextAvailableCallback(this, 6));
        selectedRingtone = "Default";
        selectedRingtoneName = "Default";
        BindingFactory bindingFactory = new BindingFactory(this, 5);
        bindingLazy = LazyKt.lazy(bindingFactory);
        RingtonePickerSupplier factoryProducer = new RingtonePickerSupplier(this, 0);
        viewModel = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(RingtoneViewModel.class),
                new RingtonePickerSupplier(this, 1),
                factoryProducer,
                new RingtonePickerSupplier(this, 2)
        );
        // Registered during construction, as the activity-result API requires; results go to
        // RingtonePickerCallback case 0.
        ringtonePickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new RingtonePickerCallback(this, 0));
        backPressedCallback = new BackPressedCallback(this, 4);
    }

    /**
     * Throws unless inject has built the adapter.
     */
    public final RingtoneAdapter getAdapter() {
        RingtoneAdapter adapter = ringtoneAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        return adapter;
    }

    public final ActivityRingtonePickerBinding getBinding() {
        return (ActivityRingtonePickerBinding) bindingLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().rootView);

        // Check if we have extras passed
        String ringtoneExtra = getIntent().getStringExtra("ringtone");
        // Only a missing extra becomes "Default"; an empty string passes through unchanged.
        selectedRingtone = ringtoneExtra == null ? "Default" : ringtoneExtra;

        String ringtoneNameExtra = getIntent().getStringExtra("ringtoneName");
        selectedRingtoneName = ringtoneNameExtra != null ? ringtoneNameExtra : "Default";

        getBinding().backButton.setOnClickListener(new RingtonePickerClickListener(this, 0));

        getBinding().doneButton.setOnClickListener(new RingtonePickerClickListener(this, 1));

        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);

        getBinding().ringtoneList.setAdapter(getAdapter());
        getBinding().ringtoneList.setLayoutManager(new LinearLayoutManager(this));

        // Replaces the "Default" values inject gave the adapter with the values from the intent.
        getAdapter().selectedUri = selectedRingtone;
        getAdapter().selectedName = selectedRingtoneName;

        // Set listener for ringtone selection
        getAdapter().host = new DispatchingCallback(this, 27);

        // Load the ringtones with the view model's locale applied
        RingtoneViewModel ringtoneViewModel = (RingtoneViewModel) viewModel.getValue();
        CallbackDispatcher onLoaded = new CallbackDispatcher(this, 4);
        Context baseContext = ringtoneViewModel.appContext;
        // Copying the configuration leaves the app's shared resources untouched;
        // createConfigurationContext returns a new context carrying the view model's locale.
        Configuration configuration = new Configuration(baseContext.getResources().getConfiguration());
        configuration.setLocale(ringtoneViewModel.locale);
        Context localizedContext = baseContext.createConfigurationContext(configuration);
        // The job runs in the view model's scope on the IO dispatcher, so it survives activity
        // recreation and is cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(ringtoneViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                new RingtoneLoadJob(ringtoneViewModel, localizedContext, onLoaded, null));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Throws if inject never set the player; otherwise playback stops on every pause,
        // including when the screen is only partly covered.
        AlarmSoundPlayer player = soundPlayer;
        if (player == null) {
            Intrinsics.throwUninitializedPropertyAccessException("soundPlayer");
            throw null;
        }
        player.stopAlarm();
        // The tag is the Kotlin simple name, the same value onResume uses.
        String tag = Reflection.getOrCreateKotlinClass(RingtonePickerActivity.class).getSimpleName();
        Intrinsics.checkNotNull(tag);
        AdManager.onScreenPaused(tag);
    }

    @Override
    public final void onResume() {
        super.onResume();
        String tag = Reflection.getOrCreateKotlinClass(RingtonePickerActivity.class).getSimpleName();
        Intrinsics.checkNotNull(tag);
        // The banner is loaded again on every resume.
        AppHelper.loadBanner(this, tag, getBinding().bannerContainer);
        String tag2 = Reflection.getOrCreateKotlinClass(RingtonePickerActivity.class).getSimpleName();
        Intrinsics.checkNotNull(tag2);
        AdManager.onScreenResumed(tag2);
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            SingletonComponent singletonCImpl = ((ActivityComponent) generatedComponent()).singletonCImpl;
            sharedPrefUtils = (SharedPrefUtils) singletonCImpl.sharedPrefUtilsProvider.get();
            translationUtils = (TranslationUtils) singletonCImpl.translationUtilsProvider.get();
            // Dagger's check throws if the provided application context is null.
            Preconditions.checkNotNullFromProvides(singletonCImpl.applicationContext);
            RingtoneAdapter adapter = new RingtoneAdapter(new ItemDiffCallback(4));
            // NO_POSITION (-1) means no row is selected until the adapter sets one.
            adapter.selectedPosition = RecyclerView.NO_POSITION;
            adapter.selectedUri = "Default";
            adapter.selectedName = "Default";
            ringtoneAdapter = adapter;
            soundPlayer = (AlarmSoundPlayer) singletonCImpl.soundPlayerProvider.get();
        }
    }
}
