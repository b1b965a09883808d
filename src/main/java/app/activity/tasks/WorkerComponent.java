package app.activity.tasks;

import app.alarm4.AlarmWorkInjector;
import app.alarm4.StopwatchWorkInjector;
import app.alarm4.TimerWorkInjector;

/**
 * Worker injector that holds only the singleton component.
 */
public final class WorkerComponent implements AlarmWorkInjector,
        StopwatchWorkInjector,
        TimerWorkInjector,
        P4.a_2 {
    public final SingletonComponent singletonCImpl;

    public WorkerComponent(SingletonComponent singletonCImpl) {
        this.singletonCImpl = singletonCImpl;
    }
}
