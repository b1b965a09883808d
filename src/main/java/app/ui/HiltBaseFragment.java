/*
 * Base fragment that owns the Hilt component for its subclasses and injects sharedPrefUtils.
 * generatedComponent builds one FragmentComponentManager on first use. Both onAttach overloads
 * build a context wrapper and call inject, and getContext and onGetLayoutInflater hand out wrapped
 * contexts. Subclasses shown here override inject, so the component cast and the singleton
 * providers are read through their versions.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import app.activity.tasks.FragmentComponent;
import app.alarm.SharedPrefUtils;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import kotlin.jvm.internal.Intrinsics;

public class HiltBaseFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Lock used only while componentManager is built; each instance has its own.
     */
    public final Object componentLock;
    /**
     * Read from the fragment's context once, together with the wrapper; while false, getContext
     * returns null when no context is attached.
     */
    public boolean getContextFixDisabled;
    public boolean injected;
    /**
     * Built on first use and then reused for every later getContext.
     */
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    public SharedPrefUtils sharedPrefUtils;

    public HiltBaseFragment() {
        componentLock = new Object();
        injected = false;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflate against a ContextWrapper wrapping this inflater and this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Built once; getContextFixDisabled is taken from the same super.getContext() value at that moment.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            getContextFixDisabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking, and componentManager is volatile so a second thread sees a fully
        // built manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Callers such as inject cast this result to FragmentComponent.
        return componentManager.generatedComponent();
    }

    /**
     * Subclasses may override this, and onAttach calls it through virtual dispatch.
     */
    public void inject() {
        // Both onAttach overloads call inject, so the flag stops a second injection.
        if (!injected) {
            injected = true;
            sharedPrefUtils = (SharedPrefUtils) ((FragmentComponent) generatedComponent()).singletonCImpl.sharedPrefUtilsProvider.get();
        }
    }

    @Override
    public Context getContext() {
        // Example: before onAttach, Fragment.getContext is null, so with the flag false this
        // returns null instead of building a wrapper.
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // The first attach has no wrapper and passes; reattaching to a different activity throws
        // IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
     * If read before inject has stored a value, this throws UninitializedPropertyAccessException;
     * the throw null only satisfies the compiler.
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
