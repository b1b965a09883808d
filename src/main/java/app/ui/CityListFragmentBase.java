/*
 * Second Hilt layer for CityListFragment, mirroring the alarm-list base. It keeps its own wrapper
 * over HiltBaseFragment's context, checks that a reattachment keeps the same activity, and injects
 * once. inject overrides the base method, so the onAttach chain from HiltBaseFragment lands here
 * and fills sharedPrefUtils and the WorldClockAdapter from singleton providers.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.activity.tasks.FragmentComponent;
import app.alarm.ui.WorldClockAdapter;
import app.alarm.SharedPrefUtils;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class CityListFragmentBase extends HiltBaseFragment {

    /**
     * Lazily built wrapper returned by getContext; it stays null until a context is first
     * available.
     */
    public ContextWrapper ownContextWrapper;
    /**
     * Read only when the wrapper is built; while false, getContext returns null when no context
     * exists.
     */
    public boolean ownGetContextFixDisabled;
    /**
     * Set on the first inject, so later onAttach calls do not replace the injected adapter.
     */
    public boolean ownInjected;


    public CityListFragmentBase() {
        ownInjected = false;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones an inflater that super.onGetLayoutInflater already wrapped, giving a second wrapping.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }


    public final void initOwnContextWrapper() {
        if (ownContextWrapper == null) {
            // super.getContext() is HiltBaseFragment's wrapper, which this one wraps again.
            ownContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            ownGetContextFixDisabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Same rule as the alarm-list base, written as the positive case: a context exists, or the
        // fix flag is on.
        if (super.getContext() != null || ownGetContextFixDisabled) {
            initOwnContextWrapper();
            return ownContextWrapper;
        }
        return null;
    }

    @Override
    public final void onAttach(Activity activity) {
        // super.onAttach runs the base Activity check and calls this inject first. ownInjected makes the
        // call below a no-op.
        super.onAttach(activity);
        boolean sameActivity = true;
        ContextWrapper wrapper = ownContextWrapper;
        // A wrapper made during an earlier attach must point to this same activity.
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
        if (!ownInjected) {
            ownInjected = true;
            FragmentComponent component = (FragmentComponent) generatedComponent();
            // This cast means only CityListFragment may extend this class.
            CityListFragment fragment = (CityListFragment) this;

            SharedPrefUtils sharedPref = (SharedPrefUtils)(component.singletonCImpl.sharedPrefUtilsProvider.get());
            fragment.sharedPrefUtils = sharedPref;

            WorldClockAdapter worldClockAdapter = (WorldClockAdapter)(component.singletonCImpl.worldClockAdapterProvider.get());
            // onViewCreated needs this field to be set.
            fragment.adapter= worldClockAdapter;
        }
    }
}
