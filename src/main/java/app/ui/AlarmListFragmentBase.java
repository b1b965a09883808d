/*
 * Second Hilt layer for AlarmListFragment, keeping its own context wrapper and injection flag
 * beside those of HiltBaseFragment. Because inject is overridden, HiltBaseFragment's onAttach
 * dispatches here. The first call fills sharedPrefUtils and adapter from singleton providers, and
 * later calls do nothing. getContext hands out a wrapper built on the first non-null context.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.activity.tasks.FragmentComponent;
import app.activity.tasks.SingletonComponent;
import app.alarm.ui.AlarmListAdapter;
import scheduler.AlarmScheduler;
import app.alarm.SharedPrefUtils;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class AlarmListFragmentBase extends HiltBaseFragment {
    /**
     * Null until the first attach, or the first getContext call that finds a context; nothing
     * shown here resets it.
     */
    public ContextWrapper ownContextWrapper;
    public boolean ownGetContextFixDisabled;
    public boolean ownInjected;


    public AlarmListFragmentBase() {
        ownInjected = false;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // super.onGetLayoutInflater already wraps once, so the inflater context ends up wrapped twice.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }




    public final void initOwnContextWrapper() {
        if (ownContextWrapper == null) {
            // super.getContext() is HiltBaseFragment's wrapper, so this wraps that one.
            ownContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            ownGetContextFixDisabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, super.getContext() is null, and the flag is still false by default, so
        // this returns null.
        if (super.getContext() == null && !ownGetContextFixDisabled) {
            return null;
        }
        initOwnContextWrapper();
        return ownContextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        // super.onAttach already calls inject, which dispatches to the override below. The ownInjected flag
        // turns this second call into a no-op.
        super.onAttach(activity);
        ContextWrapper wrapper = ownContextWrapper;
        // The first attach passes because no wrapper exists yet; a later attach to a different
        // activity fails the check.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initOwnContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initOwnContextWrapper();
        inject();
    }

    @Override
    public final void inject() {
        if (!ownInjected) {
            ownInjected = true;
            FragmentComponent component = (FragmentComponent) generatedComponent();
            // This cast means only AlarmListFragment can extend this class without a
            // ClassCastException.
            AlarmListFragment fragment = (AlarmListFragment) this;
            SingletonComponent singleton = component.singletonCImpl;


            // sharedPrefUtils is HiltBaseFragment's field, so getSharedPrefUtils works once this
            // has run.
            SharedPrefUtils sharedPref = (SharedPrefUtils) singleton.sharedPrefUtilsProvider.get();
            fragment.sharedPrefUtils = sharedPref;


            AlarmListAdapter alarmListAdapter = (AlarmListAdapter) singleton.alarmListAdapterProvider.get();
            // onViewCreated reads this field and throws if it is still null.
            fragment.adapter = alarmListAdapter;


            AlarmScheduler alarmScheduler = (AlarmScheduler) singleton.alarmSchedulerProvider.get();
        }
    }
}
