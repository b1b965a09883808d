/*
 * Adds a second Hilt layer over HiltBaseFragment for the timers screen, keeping its own context
 * wrapper, flag and injected marker alongside the base ones. Attaching runs the base attach first,
 * which already reaches this class's inject by virtual dispatch. It then checks the Activity,
 * builds the own wrapper and calls inject again, which does nothing the second time. inject fills
 * timerAdapter and sharedPrefUtils on TimersFragment from the singleton component, and getContext
 * returns the outer wrapper.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.activity.tasks.FragmentComponent;
import app.alarm.ui.TimerAdapter;
import app.notification.StopwatchNotifier;
import app.alarm.SharedPrefUtils;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

/**
 * Only TimersFragment may extend this, or the cast in inject throws.
 */
public abstract class TimerFragmentBase extends HiltBaseFragment {

    public ContextWrapper ownContextWrapper;
    public boolean ownInjected;
    public boolean ownGetContextFixDisabled;

    public TimerFragmentBase() {

        ownInjected = false;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // super.onGetLayoutInflater already wrapped the inflater, so it is wrapped twice.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }




    public final void initOwnContextWrapper() {
        // Built once; reading super.getContext() runs HiltBaseFragment.getContext, which may build
        // the base wrapper first.
        if (ownContextWrapper == null) {
            // Wraps HiltBaseFragment's wrapper rather than the raw context.
            ownContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            ownGetContextFixDisabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // The own flag is false until the first build, so a null base context before attach
        // returns null.
        if (super.getContext() != null || ownGetContextFixDisabled) {
            initOwnContextWrapper();
            return ownContextWrapper;
        }
        return null;
    }

    @Override
    public final void onAttach(Activity activity) {
        // super.onAttach already runs the base check and calls this inject. ownInjected turns the call
        // below into a no-op.
        super.onAttach(activity);
        boolean sameActivity = true;
        ContextWrapper wrapper = ownContextWrapper;
        // Reattaching to the Activity that the existing wrapper already resolves to passes the
        // check.
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            sameActivity = false;
        }
        dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initOwnContextWrapper();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initOwnContextWrapper();
        inject();
    }



    @Override
    public final void inject() {
        // Sets timerAdapter and sharedPrefUtils once, whichever onAttach arrives first.
        if (!ownInjected) {
            // The flag is raised before any provider is read, so a provider that throws still
            // leaves later calls skipping injection.
            ownInjected = true;
            FragmentComponent component = (FragmentComponent) generatedComponent();
            TimersFragment fragment = (TimersFragment) this;

            SharedPrefUtils sharedPref = (SharedPrefUtils)(component.singletonCImpl.sharedPrefUtilsProvider.get());

            TimerAdapter timerAdapter = (TimerAdapter) (component.singletonCImpl.timerAdapterProvider.get());

            StopwatchNotifier stopwatchNotifier = (StopwatchNotifier)(component.singletonCImpl.stopWatchNotifierProvider.get());

            // Both fields are assigned only after all three provider calls have returned.
            fragment.timerAdapter = timerAdapter;
            fragment.sharedPrefUtils = sharedPref;
        }
    }
}
