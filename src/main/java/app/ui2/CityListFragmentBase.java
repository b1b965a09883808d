package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.activity.tasks.FragmentComponentImpl;
import app.alarm.ui.WorldClockAdapter;
import app.alarm2.StopwatchPrefs;

import dagger.hilt.android.internal.managers.f;
import dagger.hilt.android.internal.managers.j_2;

/**
 * Only CityListFragment may extend this, or the cast in inject throws.
 */
public abstract class CityListFragmentBase extends HiltBaseFragment {

    public j_2 when;
    public boolean hasGlobalContext3;
    public boolean injected11;


    public CityListFragmentBase() {
        injected11 = false;
    }

    @Override
    public final LayoutInflater A(Bundle bundle) {
        LayoutInflater wP = super.A(bundle);
        // Clones an inflater that super.A already wrapped, giving a second wrapping.
        return wP.cloneInContext(new j_2(wP, this));
    }


    public final void initContextWrapper3() {
        if (when == null) {
            // super.i() is HiltBaseFragment's wrapper, which this one wraps again.
            when = new j_2(super.i(), this);
            hasGlobalContext3 = y5.b_2.n(super.i());
        }
    }

    @Override
    public final Context i() {
        if (super.i() != null || hasGlobalContext3) {
            initContextWrapper3();
            return when;
        }
        return null;
    }

    @Override
    public final void t(Activity activity) {
        // super.t runs the base Activity check and calls this inject first. injected11 makes the
        // call below a no-op.
        super.t(activity);
        boolean ifWhen = true;
        j_2 aERImpl = when;
        if (aERImpl != null && f.d(aERImpl) != activity) {
            ifWhen = false;
        }
        y5.b_2.e(ifWhen, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper3();
        inject();
    }

    @Override
    public final void u(h.g_2 wP) {
        super.u(wP);
        initContextWrapper3();
        inject();
    }


    @Override
    public final void inject() {
        // Fills sharedPrefUtils and the world clock adapter once; later calls do nothing.
        if (!injected11) {
            injected11 = true;
            CityListFragmentInjector c = (CityListFragmentInjector) b();
            CityListFragment cityListF = (CityListFragment) this;

            StopwatchPrefs sharedPref = (StopwatchPrefs)(((FragmentComponentImpl) c).singletonCImpl.clockUtilsProvider.get());
            cityListF.sharedPrefUtils = sharedPref;

            WorldClockAdapter cityAdapter = (WorldClockAdapter)(((FragmentComponentImpl) c).singletonCImpl.defaultRingtoneProvider.get());
            cityListF.adapter= cityAdapter;
        }
    }
}
