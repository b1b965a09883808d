/*
 * Screen for searching for and adding a city. Its binding and CityViewModel are created lazily on
 * first use. onCreate wires the back button, the search button, search-text changes and
 * search-view transitions to listeners, shows results through the injected CityAdapter, and starts
 * a collector coroutine tied to the activity's lifecycle. inject fills the preference, translation
 * and adapter fields from the singleton component. The adapter must be set before onCreate reaches
 * the list setup.
 */
package com.callanix.alarm.timer.activity;

import android.os.Bundle;
import android.widget.ImageView;

import app.activity.tasks.BackPressedCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import app.alarm.ui.CityAdapter;

import androidx.lifecycle.ViewModelLazy;

import app.binding.ActivityAddCityBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;

import utils.TranslationUtils;
import app.alarm.SharedPrefUtils;

import app.activity.tasks.ContextAvailableCallback;
import app.activity.tasks.ActivityComponent;
import app.activity.tasks.AddCityActivitySupplier;
import kotlinx.coroutines.CoroutineStart;
import app.activity.tasks.AddCityCollector;
import app.activity.tasks.SearchTransitionListener;
import app.activity.tasks.BindingFactory;
import app.activity.tasks.CallbackDispatcher;
import app.activity.tasks.MultiActionClickListener;
import app.activity.tasks.SingletonComponent;
import app.activity.tasks.ThemedActivity;

import text.TextWatcherAdapter;
import clicks.ViewClicks;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;

import app.alarm.CityViewModel;

public final class AddCityActivity extends ThemedActivity {

    public static final int RESULT_CODE = 0;

    public CityAdapter adapter;

    public boolean injected = false;

    /**
     * The three suppliers are given to ViewModelLazy in the order store, factory, extras, so index
     * 1 supplies the store, 0 the factory and 2 the creation extras.
     */
    public final ViewModelLazy viewModel;

    /**
     * Holds an ActivityAddCityBinding built by BindingFactory the first time getBinding is called.
     */
    public final Lazy binding;

    public AddCityActivity() {
        super();

        addOnContextAvailableListener(new ContextAvailableCallback(this, 0));
        AddCityActivitySupplier factoryProducer = new AddCityActivitySupplier(this, 0);

        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CityViewModel.class),
                new AddCityActivitySupplier(this, 1), factoryProducer,
                new AddCityActivitySupplier(this, 2));

        this.binding = LazyKt.lazy(new BindingFactory(this, 0));
    }

    /**
     * Casts on every call, so the stored value must be an ActivityAddCityBinding.
     */
    public final ActivityAddCityBinding getBinding() {
        Object value = binding.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (ActivityAddCityBinding) value;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The superclass call comes first, and the binding's root is then installed as the content
        // view before any child view is used.
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());

        getBinding().backButton.setOnClickListener(new MultiActionClickListener(this, 0));

        ImageView searchBtn = getBinding().searchButton;
        Intrinsics.checkNotNullExpressionValue(searchBtn, "searchBtn");
        ViewClicks.setClickAction(searchBtn, new CallbackDispatcher(this, 0));

        getBinding().searchView.getEditText().addTextChangedListener(new TextWatcherAdapter(this, 1));

        getBinding().searchView.addTransitionListener(new SearchTransitionListener(this));

        // Only inject assigns the adapter, so reaching this point without injection throws an
        // UninitializedPropertyAccessException.
        CityAdapter cityAdapter = adapter;
        if (cityAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        getBinding().resultsList.setAdapter(cityAdapter);
        // Marks the results list as having a fixed size, so item changes do not cause it to
        // measure its own bounds again.
        getBinding().resultsList.setHasFixedSize(true);

        // The lifecycle scope cancels the collector when the activity is destroyed;
        // EmptyCoroutineContext adds nothing, so it runs on that scope's own dispatcher.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new AddCityCollector(this, null));

        // Passing the activity as owner ties the callback to its lifecycle, so it is removed
        // automatically on destroy.
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 1));
    }

    @Override
    public final void inject() {
        // Field injection from the singleton component, done only once
        if (!injected) {
            injected = true;
            // The cast fails unless generatedComponent() returns the ActivityComponent.
            SingletonComponent component = ((ActivityComponent) generatedComponent()).singletonCImpl;
            // sharedPrefUtils and translationUtils are assigned here but declared in the superclass.
            sharedPrefUtils = (SharedPrefUtils) component.sharedPrefUtilsProvider.get();
            translationUtils = (TranslationUtils) component.translationUtilsProvider.get();
            // Only this activity takes the city adapter; the alarm screen injects just the two
            // shared fields.
            adapter = (CityAdapter) component.cityAdapterProvider.get();
        }
    }
}
