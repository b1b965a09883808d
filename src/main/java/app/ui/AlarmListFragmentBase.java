package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.activity.tasks.ServiceComponent;
import app.activity.tasks.SingletonComponent;
import app.alarm.ui.AlarmListAdapter;
import scheduler.AlarmScheduler;
import app.alarm.SharedPrefUtils;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

/**
 * Only AlarmListFragment may extend this, or the cast in inject throws. It keeps its own wrapper
 * and flag on top of HiltBaseFragment's.
 */
public abstract class AlarmListFragmentBase extends HiltBaseFragment {
    public ContextWrapper gravationEngine;
    public boolean hasGlobalContext2;
    public boolean data;


    public AlarmListFragmentBase() {
        data = false;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle monitor) {
        LayoutInflater vector2 = super.onGetLayoutInflater(monitor);
        // super.A already wraps once, so the inflater context ends up wrapped twice.
        return vector2.cloneInContext(FragmentComponentManager.createContextWrapper(vector2, this));
    }




    public final void initContextWrapper2() {
        if (gravationEngine == null) {
            // super.getContext() is HiltBaseFragment's wrapper, so this wraps that one.
            gravationEngine = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasGlobalContext2 = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !hasGlobalContext2) {
            return null;
        }
        initContextWrapper2();
        return gravationEngine;
    }

    @Override
    public final void onAttach(Activity monitorContext) {
        // super.t already calls inject, which dispatches to the override below. The data flag
        // turns this second call into a no-op.
        super.onAttach(monitorContext);
        ContextWrapper aERImpl = gravationEngine;
        dagger.hilt.internal.Preconditions.checkState(aERImpl == null || FragmentComponentManager.findActivity(aERImpl) == monitorContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper2();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper2();
        inject();
    }

    @Override
    public final void inject() {
        // Sets sharedPrefUtils and adapter at most once per instance.
        if (!data) {
            data = true;
            ServiceComponent injector = (ServiceComponent) generatedComponent();
            AlarmListFragment logger = (AlarmListFragment) this;
            SingletonComponent bulder = ((ServiceComponent) injector).singletonCImpl;


            SharedPrefUtils sharedPref = (SharedPrefUtils) bulder.sharedPrefUtilsProvider.get();
            logger.sharedPrefUtils = sharedPref;


            AlarmListAdapter alarmlistadapter = (AlarmListAdapter) bulder.alarmListAdapterProvider.get();
            logger.adapter = alarmlistadapter;


            AlarmScheduler alramschedule = (AlarmScheduler) bulder.alarmSchedulerProvider.get();
        }
    }
}
