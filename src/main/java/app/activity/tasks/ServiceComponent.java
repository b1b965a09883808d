package app.activity.tasks;

import app.ui2.AlarmsInjector;
import app.ui2.ClockInjector;
import app.ui2.SettingsInjector;
import app.ui2.StopwatchInjector;
import app.ui2.TimerInjector;

/**
 * Only the singleton component is stored. The retained and activity components passed to the
 * constructor are not kept.
 */
public final class ServiceComponent implements AlarmsInjector, ClockInjector, SettingsInjector, StopwatchInjector,
        TimerInjector, P4.a_2 {

    public final SingletonComponent singletonCImpl;

    public ServiceComponent(SingletonComponent singletonCImpl,
                            ActivityRetainedComponent activityRetainedComponent,
                            ActivityComponent activityComponent) {
        this.singletonCImpl = singletonCImpl;
    }
}
