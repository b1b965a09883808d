package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.activity.tasks.ServiceComponent;
import app.alarm.ui.WorldClockAdapter;
import app.alarm.SharedPrefUtils;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

/**
 * Only CityListFragment may extend this, or the cast in inject throws.
 */
public abstract class CityListFragmentBase extends HiltBaseFragment {

    public ContextWrapper when;
    public boolean hasGlobalContext3;
    public boolean injected11;


    public CityListFragmentBase() {
        injected11 = false;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater wP = super.onGetLayoutInflater(bundle);
        // Clones an inflater that super.A already wrapped, giving a second wrapping.
        return wP.cloneInContext(FragmentComponentManager.createContextWrapper(wP, this));
    }


    public final void initContextWrapper3() {
        if (when == null) {
            // super.getContext() is HiltBaseFragment's wrapper, which this one wraps again.
            when = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasGlobalContext3 = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() != null || hasGlobalContext3) {
            initContextWrapper3();
            return when;
        }
        return null;
    }

    @Override
    public final void onAttach(Activity activity) {
        // super.t runs the base Activity check and calls this inject first. injected11 makes the
        // call below a no-op.
        super.onAttach(activity);
        boolean ifWhen = true;
        ContextWrapper aERImpl = when;
        if (aERImpl != null && FragmentComponentManager.findActivity(aERImpl) != activity) {
            ifWhen = false;
        }
        dagger.hilt.internal.Preconditions.checkState(ifWhen, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper3();
        inject();
    }

    @Override
    public final void onAttach(Context wP) {
        super.onAttach(wP);
        initContextWrapper3();
        inject();
    }


    @Override
    public final void inject() {
        // Fills sharedPrefUtils and the world clock adapter once; later calls do nothing.
        if (!injected11) {
            injected11 = true;
            ServiceComponent c = (ServiceComponent) generatedComponent();
            CityListFragment cityListF = (CityListFragment) this;

            SharedPrefUtils sharedPref = (SharedPrefUtils)(((ServiceComponent) c).singletonCImpl.sharedPrefUtilsProvider.get());
            cityListF.sharedPrefUtils = sharedPref;

            WorldClockAdapter cityAdapter = (WorldClockAdapter)(((ServiceComponent) c).singletonCImpl.worldClockAdapterProvider.get());
            cityListF.adapter= cityAdapter;
        }
    }
}
