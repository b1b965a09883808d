package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import app.activity.tasks.ServiceComponent;
import app.alarm.SharedPrefUtils;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lazily builds its component and wrapped context, and injects sharedPrefUtils at most once per
 * instance.
 */
public class HiltBaseFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
    public final Object componentLock;
    public boolean hasGlobalContext;
    public boolean injected;
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public SharedPrefUtils sharedPrefUtils;

    public HiltBaseFragment() {
        componentLock = new Object();
        injected = false;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater wP = super.onGetLayoutInflater(bundle);
        // Views inflate against a ContextWrapper wrapping this inflater and this fragment.
        return wP.cloneInContext(FragmentComponentManager.createContextWrapper(wP, this));
    }

    /**
     * Built once; hasGlobalContext is taken from the same super.getContext() value at that moment.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasGlobalContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking, and componentManager is volatile so a second thread sees a fully
        // built f.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public void inject() {
        // t and u both call inject, so the flag stops a second injection.
        if (!injected) {
            injected = true;
            sharedPrefUtils = (SharedPrefUtils) ((ServiceComponent) (ServiceComponent) generatedComponent()).singletonCImpl.sharedPrefUtilsProvider.get();
        }
    }

    @Override
    public Context getContext() {
        // With no base context and no recorded flag there is nothing to wrap.
        if (super.getContext() == null && !hasGlobalContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper aERImpl = contextWrapper;
        // Fails when the existing wrapper belongs to another Activity; reattaching to the same one
        // passes.
        dagger.hilt.internal.Preconditions.checkState(aERImpl == null || FragmentComponentManager.findActivity(aERImpl) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }
    /**
     * Throws if read before inject has run.
     */
    public final SharedPrefUtils getSharedPrefUtils() {
        SharedPrefUtils stopwatchPrefs = sharedPrefUtils;
        if (stopwatchPrefs != null) {
            return stopwatchPrefs;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sharedPrefUtils");
        throw null;
    }
}
