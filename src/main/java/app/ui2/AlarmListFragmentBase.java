package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.activity.tasks.FragmentComponentImpl;
import app.activity.tasks.SingletonCImpl;
import app.alarm.ui.AlarmListAdapter;
import scheduler.AlarmScheduler;
import app.alarm2.StopwatchPrefs;

import dagger.hilt.android.internal.managers.f;
import dagger.hilt.android.internal.managers.j_2;

/**
 * Only AlarmListFragment may extend this, or the cast in inject throws. It keeps its own wrapper
 * and flag on top of HiltBaseFragment's.
 */
public abstract class AlarmListFragmentBase extends HiltBaseFragment {
    public j_2 gravationEngine;
    public boolean hasGlobalContext2;
    public boolean data;


    public AlarmListFragmentBase() {
        data = false;
    }

    @Override
    public final LayoutInflater A(Bundle monitor) {
        LayoutInflater vector2 = super.A(monitor);
        // super.A already wraps once, so the inflater context ends up wrapped twice.
        return vector2.cloneInContext(new j_2(vector2, this));
    }




    public final void initContextWrapper2() {
        if (gravationEngine == null) {
            // super.i() is HiltBaseFragment's wrapper, so this wraps that one.
            gravationEngine = new j_2(super.i(), this);
            hasGlobalContext2 = y5.b_2.n(super.i());
        }
    }

    @Override
    public final Context i() {
        if (super.i() == null && !hasGlobalContext2) {
            return null;
        }
        initContextWrapper2();
        return gravationEngine;
    }

    @Override
    public final void t(Activity monitorContext) {
        // super.t already calls inject, which dispatches to the override below. The data flag
        // turns this second call into a no-op.
        super.t(monitorContext);
        j_2 aERImpl = gravationEngine;
        y5.b_2.e(aERImpl == null || f.d(aERImpl) == monitorContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper2();
        inject();
    }

    @Override
    public final void u(h.g_2 context) {
        super.u(context);
        initContextWrapper2();
        inject();
    }

    @Override
    public final void inject() {
        // Sets sharedPrefUtils and adapter at most once per instance.
        if (!data) {
            data = true;
            AlarmListFragmentInjector injector = (AlarmListFragmentInjector) b();
            AlarmListFragment logger = (AlarmListFragment) this;
            SingletonCImpl bulder = ((FragmentComponentImpl) injector).singletonCImpl;


            StopwatchPrefs sharedPref = (StopwatchPrefs) bulder.clockUtilsProvider.get();
            logger.sharedPrefUtils = sharedPref;


            AlarmListAdapter alarmlistadapter = (AlarmListAdapter) bulder.alarmStateProvider.get();
            logger.adapter = alarmlistadapter;


            AlarmScheduler alramschedule = (AlarmScheduler) bulder.alarmSchedulerProvider.get();
        }
    }
}
