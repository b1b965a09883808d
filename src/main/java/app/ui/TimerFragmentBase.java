package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.activity.tasks.ServiceComponent;
import app.alarm.ui.TimerAdapter;
import app.notification.StopwatchNotifier;
import app.alarm.SharedPrefUtils;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

/**
 * Only TimersFragment may extend this, or the cast in inject throws.
 */
public abstract class TimerFragmentBase extends HiltBaseFragment {

    public ContextWrapper cancellable;
    public boolean currentTime;
    public boolean hasGlobalContext5;

    public TimerFragmentBase() {

        currentTime = false;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle atLeast) {
        LayoutInflater atFixedRate20 = super.onGetLayoutInflater(atLeast);
        // super.A already wrapped the inflater, so it is wrapped twice.
        return atFixedRate20.cloneInContext(FragmentComponentManager.createContextWrapper(atFixedRate20, this));
    }




    public final void initContextWrapper5() {
        if (cancellable == null) {
            // Wraps HiltBaseFragment's wrapper rather than the raw context.
            cancellable = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasGlobalContext5 = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() != null || hasGlobalContext5) {
            initContextWrapper5();
            return cancellable;
        }
        return null;
    }

    @Override
    public final void onAttach(Activity activity) {
        // super.t already runs the base check and calls this inject. currentTime turns the call
        // below into a no-op.
        super.onAttach(activity);
        boolean after = true;
        ContextWrapper aERImpl = cancellable;
        if (aERImpl != null && FragmentComponentManager.findActivity(aERImpl) != activity) {
            after = false;
        }
        dagger.hilt.internal.Preconditions.checkState(after, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper5();
        inject();
    }

    @Override
    public final void onAttach(Context wP) {
        super.onAttach(wP);
        initContextWrapper5();
        inject();
    }



    @Override
    public final void inject() {
        // Sets timerAdapter and sharedPrefUtils once, whichever of t or u arrives first.
        if (!currentTime) {
            currentTime = true;
            ServiceComponent wP = (ServiceComponent) generatedComponent();
            TimersFragment frag = (TimersFragment) this;

            SharedPrefUtils sharedPref = (SharedPrefUtils)(((ServiceComponent) wP).singletonCImpl.sharedPrefUtilsProvider.get());

            TimerAdapter timerAdap = (TimerAdapter) (((ServiceComponent) wP).singletonCImpl.timerAdapterProvider.get());

            StopwatchNotifier notif = (StopwatchNotifier)(((ServiceComponent) wP).singletonCImpl.stopWatchNotifierProvider.get());

            frag.timerAdapter = timerAdap;
            frag.sharedPrefUtils = sharedPref;
        }
    }
}
