package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.activity.tasks.FragmentComponentImpl;
import app.alarm.ui.StopwatchAdapter;
import app.alarm2.StopwatchPrefs;

import dagger.hilt.android.internal.managers.f;
import dagger.hilt.android.internal.managers.j_2;

/**
 * Only StopwatchFragment may extend this, or the cast in inject throws.
 */
public abstract class StopwatchFragmentBase extends HiltBaseFragment {

    public j_2 repeating;
    public boolean hasGlobalContext4;
    public boolean startAt;


    public StopwatchFragmentBase() {
        startAt = false;
    }

    @Override
    public final LayoutInflater A(Bundle bundle) {
        LayoutInflater layoutInflateer = super.A(bundle);
        // The inflater from super.A is already wrapped, so this adds a second j_2.
        return layoutInflateer.cloneInContext(new j_2(layoutInflateer, this));
    }


    public final void initContextWrapper4() {
        if (repeating == null) {
            // Wraps HiltBaseFragment's wrapper; hasGlobalContext4 is recorded from the same
            // super.i() value.
            repeating = new j_2(super.i(), this);
            hasGlobalContext4 = y5.b_2.n(super.i());
        }
    }

    @Override
    public final Context i() {
        if (super.i() != null || hasGlobalContext4) {
            initContextWrapper4();
            return repeating;
        }
        return null;
    }

    @Override
    public final void t(Activity tasksActivity) {
        // super.t already triggers this inject, and startAt keeps the later call from injecting
        // again.
        super.t(tasksActivity);
        boolean args = true;
        j_2 aERImpl = repeating;
        if (aERImpl != null && f.d(aERImpl) != tasksActivity) {
            args = false;
        }
        y5.b_2.e(args, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper4();
        inject();
    }

    @Override
    public final void u(h.g_2 wP) {
        super.u(wP);
        initContextWrapper4();
        inject();
    }


    @Override
    public final void inject() {
        // Sets sharedPrefUtils and listAdapter exactly once per instance.
        if (!startAt) {
            startAt = true;
            StopwatchFragmentInjector intervals = (StopwatchFragmentInjector) b();
            StopwatchFragment tickKeeper = (StopwatchFragment) this;

            StopwatchPrefs sharedPref = (StopwatchPrefs)(((FragmentComponentImpl) intervals).singletonCImpl.clockUtilsProvider.get());

            StopwatchAdapter stopwatchadap = (StopwatchAdapter)(((FragmentComponentImpl) intervals).singletonCImpl.stopWatchStateProvider.get());

            tickKeeper.sharedPrefUtils = sharedPref;
            tickKeeper.listAdapter = stopwatchadap;
        }
    }
}
