/*
 * Gives the stopwatch screen a second Hilt layer on top of HiltBaseFragment, with its own context
 * wrapper, flag and injected marker. Attaching runs the base attach first, which already reaches
 * this class's inject through virtual dispatch. It then checks the Activity, builds the own
 * wrapper and injects. inject copies the shared preferences helper and the stopwatch adapter from
 * the singleton component into the StopwatchFragment fields, and getContext hands out the outer
 * wrapper.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.activity.tasks.FragmentComponent;
import app.alarm.ui.StopwatchAdapter;
import app.alarm.SharedPrefUtils;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

/**
 * Only StopwatchFragment may extend this, or the cast in inject throws.
 */
public abstract class StopwatchFragmentBase extends HiltBaseFragment {

    public ContextWrapper ownContextWrapper;
    public boolean ownGetContextFixDisabled;
    public boolean ownInjected;


    public StopwatchFragmentBase() {
        ownInjected = false;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater from super.onGetLayoutInflater is already wrapped, so this adds a second ContextWrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }


    /**
     * Calling super.getContext() here goes through HiltBaseFragment.getContext, so the base
     * wrapper is built too if it was still missing.
     */
    public final void initOwnContextWrapper() {
        if (ownContextWrapper == null) {
            // Wraps HiltBaseFragment's wrapper; ownGetContextFixDisabled is recorded from the same
            // super.getContext() value.
            ownContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            ownGetContextFixDisabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // ownGetContextFixDisabled stays false until the wrapper is first built, so a null base
        // context before attach gives null here.
        if (super.getContext() != null || ownGetContextFixDisabled) {
            initOwnContextWrapper();
            return ownContextWrapper;
        }
        return null;
    }

    @Override
    public final void onAttach(Activity activity) {
        // super.onAttach already triggers this inject, and ownInjected keeps the later call from injecting
        // again.
        super.onAttach(activity);
        boolean sameActivity = true;
        ContextWrapper wrapper = ownContextWrapper;
        // Only an existing wrapper is checked; on first attach it is null and the check passes.
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            sameActivity = false;
        }
        dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        // Sets sharedPrefUtils and listAdapter exactly once per instance.
        if (!ownInjected) {
            // The flag is set before the providers are read, so if one of them throws, later calls
            // still skip injection.
            ownInjected = true;
            FragmentComponent component = (FragmentComponent) generatedComponent();
            StopwatchFragment fragment = (StopwatchFragment) this;

            SharedPrefUtils sharedPref = (SharedPrefUtils)(component.singletonCImpl.sharedPrefUtilsProvider.get());

            StopwatchAdapter stopwatchAdapter = (StopwatchAdapter)(component.singletonCImpl.stopwatchAdapterProvider.get());

            // Neither field is assigned until both providers have returned.
            fragment.sharedPrefUtils = sharedPref;
            fragment.listAdapter = stopwatchAdapter;
        }
    }
}
