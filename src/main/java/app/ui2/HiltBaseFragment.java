package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.u_2;

import app.activity.tasks.FragmentComponentImpl;
import app.alarm2.StopwatchPrefs;

import dagger.hilt.android.internal.managers.f;
import dagger.hilt.android.internal.managers.j_2;

import e5.h_2;

/**
 * Lazily builds its component and wrapped context, and injects sharedPrefUtils at most once per
 * instance.
 */
public class HiltBaseFragment extends u_2 implements P4.b_2 {
    public final Object componentLock;
    public boolean hasGlobalContext;
    public boolean injected;
    public j_2 contextWrapper;
    public volatile f componentManager;
    public StopwatchPrefs sharedPrefUtils;

    public HiltBaseFragment() {
        componentLock = new Object();
        injected = false;
    }

    @Override
    public LayoutInflater A(Bundle bundle) {
        LayoutInflater wP = super.A(bundle);
        // Views inflate against a j_2 wrapping this inflater and this fragment.
        return wP.cloneInContext(new j_2(wP, this));
    }

    /**
     * Built once; hasGlobalContext is taken from the same super.i() value at that moment.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new j_2(super.i(), this);
            hasGlobalContext = y5.b_2.n(super.i());
        }
    }

    @Override
    public final Object b() {
        // Double-checked locking, and componentManager is volatile so a second thread sees a fully
        // built f.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new f(this);
                }
            }
        }
        return componentManager.b();
    }

    public void inject() {
        // t and u both call inject, so the flag stops a second injection.
        if (!injected) {
            injected = true;
            sharedPrefUtils = (StopwatchPrefs) ((FragmentComponentImpl) (HiltBaseFragmentInjector) b()).singletonCImpl.clockUtilsProvider.get();
        }
    }

    @Override
    public Context i() {
        // With no base context and no recorded flag there is nothing to wrap.
        if (super.i() == null && !hasGlobalContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }


    @Override
    public void t(Activity activity) {
        X = true;
        j_2 aERImpl = contextWrapper;
        // Fails when the existing wrapper belongs to another Activity; reattaching to the same one
        // passes.
        y5.b_2.e(aERImpl == null || f.d(aERImpl) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public void u(h.g_2 context) {
        super.u(context);
        initContextWrapper();
        inject();
    }
    /**
     * Throws if read before inject has run.
     */
    public final StopwatchPrefs getSharedPrefUtils() {
        StopwatchPrefs stopwatchPrefs = sharedPrefUtils;
        if (stopwatchPrefs != null) {
            return stopwatchPrefs;
        }
        h_2.h("sharedPrefUtils");
        throw null;
    }
}
