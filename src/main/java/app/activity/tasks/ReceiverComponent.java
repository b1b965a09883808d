package app.activity.tasks;

import app.service.AlarmServiceInjector;
import app.service.StopwatchServiceInjector;
import app.service.TimerServiceInjector;

/**
 * Implements the three service injectors and keeps only the singleton component.
 */
public final class ReceiverComponent implements AlarmServiceInjector,
        StopwatchServiceInjector,
        TimerServiceInjector,
        P4.a_2 {
    public final SingletonComponent singletonCImpl;

    public ReceiverComponent(SingletonComponent singletonCImpl) {
        this.singletonCImpl = singletonCImpl;
    }
}
