package com.callanix.alarm.timer.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.C_2;
import androidx.lifecycle.N_2;

import adapter.CityAdapter;

import alarm.AlarmDaoImpl;

import app.binding.ActivitySearchBinding;

import e5.Intrinsics;
import e5.Reflection;

import app.dispatch.w_2;

import prefs.DataHelper;
import app.alarm2.StopwatchPrefs;

import app.activity.tasks.ActivityBackCallback;
import tasks.ActivityComponentImpl;
import app.activity.tasks.ActivityProvider;
import tasks.AddCityActivityInjector;
import tasks.AddCityCollector;
import app.activity.tasks.AddCityHolder;
import app.activity.tasks.BindingFactory;
import app.activity.tasks.CallbackDispatcher;
import app.activity.tasks.MultiActionClickListener;
import tasks.SingletonComponentImpl;
import app.activity.tasks.ThemedActivity;

import text.TextWatcherAdapter;

import app.alarm.CityRepository;

/**
 * City search screen; onCreate depends on inject() having set adapter.
 */
public final class AddCityActivity extends ThemedActivity {

    public static final int RESULT_CODE = 0;

    public CityAdapter adapter;

    public boolean injected = false;

    public final AlarmDaoImpl viewModel;

    public final S4.f binding;

    public AddCityActivity() {
        super();

        i(new ActivityBackCallback(this, 0));
        ActivityProvider f12 = new ActivityProvider(this, 0);

        this.viewModel = new AlarmDaoImpl(Reflection.a(CityRepository.class),
                new ActivityProvider(this, 1), f12,
                new ActivityProvider(this, 2));

        this.binding = new S4.f(new BindingFactory(this, 0));
    }

    /**
     * Casts on every call, so the stored value must be an ActivitySearchBinding.
     */
    public final ActivitySearchBinding getBinding() {
        Object value = binding.a();
        Intrinsics.d(value, "getValue(...)");
        return (ActivitySearchBinding) value;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set first because every listener below is attached to views from the
        // same binding.
        setContentView(getBinding().e);

        getBinding().searchIcon.setOnClickListener(new MultiActionClickListener(this, 0));

        ImageView searchBtn = getBinding().clearButton;
        Intrinsics.d(searchBtn, "searchBtn");
        y5.b_2.v(searchBtn, new CallbackDispatcher(this, 0));

        getBinding().searchView.getEditText().addTextChangedListener(new TextWatcherAdapter(this, 1));

        getBinding().searchView.I.add(new AddCityHolder(this));

        // Throws a NullPointerException if inject() has not set adapter by this point.
        CityAdapter cityAdapter = adapter;
        if (cityAdapter == null) {
            Intrinsics.h("adapter");
            throw null;
        }
        getBinding().resultsList.setAdapter(cityAdapter);
        // The list's own size does not depend on its contents, so adapter changes do not resize
        // it.
        getBinding().resultsList.setHasFixedSize(true);

        w_2.l(N_2.e(this), null, 0,
                new AddCityCollector(this, null), 3);

        k().a(this, new C_2(this, 1));
    }

    @Override
    public final void inject() {
        // Field injection from the singleton component, done only once
        if (!injected) {
            injected = true;
            // The cast fails unless b() returns the ActivityComponentImpl implementation.
            SingletonComponentImpl component = ((ActivityComponentImpl) (AddCityActivityInjector) b()).singletonComponent;
            // stopwatchPrefs and dataHelper are assigned here but declared in the superclass.
            stopwatchPrefs = (StopwatchPrefs) component.stopwatchPrefsProvider.get();
            dataHelper = (DataHelper) component.dataHelperProvider.get();
            adapter = (CityAdapter) component.cityAdapterProvider.get();
        }
    }
}
