package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.activity.tasks.ServiceComponent;
import app.alarm.ui.StopwatchAdapter;
import app.alarm.SharedPrefUtils;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

/**
 * Only StopwatchFragment may extend this, or the cast in inject throws.
 */
public abstract class StopwatchFragmentBase extends HiltBaseFragment {

    public ContextWrapper repeating;
    public boolean hasGlobalContext4;
    public boolean startAt;


    public StopwatchFragmentBase() {
        startAt = false;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflateer = super.onGetLayoutInflater(bundle);
        // The inflater from super.A is already wrapped, so this adds a second ContextWrapper.
        return layoutInflateer.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflateer, this));
    }


    public final void initContextWrapper4() {
        if (repeating == null) {
            // Wraps HiltBaseFragment's wrapper; hasGlobalContext4 is recorded from the same
            // super.getContext() value.
            repeating = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasGlobalContext4 = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() != null || hasGlobalContext4) {
            initContextWrapper4();
            return repeating;
        }
        return null;
    }

    @Override
    public final void onAttach(Activity tasksActivity) {
        // super.t already triggers this inject, and startAt keeps the later call from injecting
        // again.
        super.onAttach(tasksActivity);
        boolean args = true;
        ContextWrapper aERImpl = repeating;
        if (aERImpl != null && FragmentComponentManager.findActivity(aERImpl) != tasksActivity) {
            args = false;
        }
        dagger.hilt.internal.Preconditions.checkState(args, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper4();
        inject();
    }

    @Override
    public final void onAttach(Context wP) {
        super.onAttach(wP);
        initContextWrapper4();
        inject();
    }


    @Override
    public final void inject() {
        // Sets sharedPrefUtils and listAdapter exactly once per instance.
        if (!startAt) {
            startAt = true;
            ServiceComponent intervals = (ServiceComponent) generatedComponent();
            StopwatchFragment tickKeeper = (StopwatchFragment) this;

            SharedPrefUtils sharedPref = (SharedPrefUtils)(((ServiceComponent) intervals).singletonCImpl.sharedPrefUtilsProvider.get());

            StopwatchAdapter stopwatchadap = (StopwatchAdapter)(((ServiceComponent) intervals).singletonCImpl.stopwatchAdapterProvider.get());

            tickKeeper.sharedPrefUtils = sharedPref;
            tickKeeper.listAdapter = stopwatchadap;
        }
    }
}
