package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.activity.tasks.FragmentComponentImpl;
import app.alarm.ui.TimerAdapter;
import app.notification.Notification;
import app.alarm2.StopwatchPrefs;

import dagger.hilt.android.internal.managers.f;
import dagger.hilt.android.internal.managers.j_2;

/**
 * Only TimersFragment may extend this, or the cast in inject throws.
 */
public abstract class TimerFragmentBase extends HiltBaseFragment {

    public j_2 cancellable;
    public boolean currentTime;
    public boolean hasGlobalContext5;

    public TimerFragmentBase() {

        currentTime = false;
    }

    @Override
    public final LayoutInflater A(Bundle atLeast) {
        LayoutInflater atFixedRate20 = super.A(atLeast);
        // super.A already wrapped the inflater, so it is wrapped twice.
        return atFixedRate20.cloneInContext(new j_2(atFixedRate20, this));
    }




    public final void initContextWrapper5() {
        if (cancellable == null) {
            // Wraps HiltBaseFragment's wrapper rather than the raw context.
            cancellable = new j_2(super.i(), this);
            hasGlobalContext5 = y5.b_2.n(super.i());
        }
    }

    @Override
    public final Context i() {
        if (super.i() != null || hasGlobalContext5) {
            initContextWrapper5();
            return cancellable;
        }
        return null;
    }

    @Override
    public final void t(Activity activity) {
        // super.t already runs the base check and calls this inject. currentTime turns the call
        // below into a no-op.
        super.t(activity);
        boolean after = true;
        j_2 aERImpl = cancellable;
        if (aERImpl != null && f.d(aERImpl) != activity) {
            after = false;
        }
        y5.b_2.e(after, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper5();
        inject();
    }

    @Override
    public final void u(h.g_2 wP) {
        super.u(wP);
        initContextWrapper5();
        inject();
    }



    @Override
    public final void inject() {
        // Sets timerAdapter and sharedPrefUtils once, whichever of t or u arrives first.
        if (!currentTime) {
            currentTime = true;
            TimersFragmentInjector wP = (TimersFragmentInjector) b();
            TimersFragment frag = (TimersFragment) this;

            StopwatchPrefs sharedPref = (StopwatchPrefs)(((FragmentComponentImpl) wP).singletonCImpl.clockUtilsProvider.get());

            TimerAdapter timerAdap = (TimerAdapter) (((FragmentComponentImpl) wP).singletonCImpl.timerStateProvider.get());

            Notification notif = (Notification)(((FragmentComponentImpl) wP).singletonCImpl.stopWatchNotifierProvider.get());

            frag.timerAdapter = timerAdap;
            frag.sharedPrefUtils = sharedPref;
        }
    }
}
