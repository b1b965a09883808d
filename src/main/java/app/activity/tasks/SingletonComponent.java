package app.activity.tasks;

import alarm.AlarmDao;
import app.alarm2.StopwatchPrefs;
import app.alarm3.AlarmActionReceiverInjector;
import app.alarm3.AlarmReceiverInjector;
import app.boot.BootReceiverInjector;
import app.fragment.FragmentUtils;
import app.notification.NotificationContext;
import app.timer.StopwatchActionReceiverInjector;
import app.timer.TimerActionReceiverInjector;
import com.callanix.alarm.timer.receiver.alarm.AlarmActionReceiver;
import scheduler.AlarmScheduler;

/**
 * App-wide component. Every provider field is created in the constructor from a SingletonProvider
 * id.
 */
public final class SingletonComponent implements AppInjector, AlarmActionReceiverInjector,
        AlarmReceiverInjector, BootReceiverInjector, TimerActionReceiverInjector, StopwatchActionReceiverInjector,
        L4.a_2, dagger.hilt.android.internal.managers.c_2,
        dagger.hilt.android.internal.managers.h_2,
        P4.a_2 {
    /**
     * This alias lets the constructor pass this component to wrapInFlow.
     */
    public final SingletonComponent singletonCImpl = this;

    public final M0.f appModule;

    public final Q4.c_2 sharedPrefUtilsProvider;
    public final Q4.c_2 translationUtilsProvider;
    public final Q4.c_2 appDatabaseProvider;
    public final Q4.c_2 alarmRepositoryProvider;
    public final Q4.c_2 alarmSchedulerProvider;
    public final Q4.c_2 alarmRingtoneProvider;
    public final Q4.c_2 timerRepositoryProvider;
    public final Q4.c_2 timerNotifierProvider;
    public final Q4.c_2 timerSchedulerProvider;
    public final Q4.c_2 notificationProvider;
    public final Q4.c_2 utilsProvider;
    public final Q4.c_2 clockUtilsProvider;
    public final Q4.c_2 defaultRingtoneProvider;
    public final Q4.c_2 settingsProvider;
    public final Q4.c_2 alarmStateProvider;
    public final Q4.c_2 timerStateProvider;
    public final Q4.c_2 stopWatchStateProvider;
    public final Q4.c_2 alarmDaoRepositoryProvider;
    public final Q4.c_2 stopWatchDaoProvider;
    public final Q4.c_2 stopWatchRepositoryProvider;
    public final Q4.c_2 stopWatchNotifierProvider;

    public SingletonComponent(M0.f appModule) {
        this.appModule = appModule;
        // The number given to wrapInFlow is the SingletonProvider id and decides what is built,
        // not the field name. Id 5 in alarmRingtoneProvider builds NotificationContext, id 12 in
        // defaultRingtoneProvider builds VibrationAdapter, id 17 in alarmDaoRepositoryProvider
        // builds CityDaoHolder, and id 18 in stopWatchDaoProvider builds RingtoneRepository.
        this.sharedPrefUtilsProvider = FragmentUtils.wrapInFlow(singletonCImpl, 0);
        this.translationUtilsProvider = FragmentUtils.wrapInFlow(singletonCImpl, 1);
        // Providers read these fields only when get runs. A get during construction would see
        // fields not yet assigned as null.
        this.appDatabaseProvider = FragmentUtils.wrapInFlow(singletonCImpl, 3);
        this.alarmRepositoryProvider = FragmentUtils.wrapInFlow(singletonCImpl, 2);
        this.alarmSchedulerProvider = FragmentUtils.wrapInFlow(singletonCImpl, 4);
        this.alarmRingtoneProvider = FragmentUtils.wrapInFlow(singletonCImpl, 5);
        this.timerRepositoryProvider = FragmentUtils.wrapInFlow(singletonCImpl, 6);
        this.timerNotifierProvider = FragmentUtils.wrapInFlow(singletonCImpl, 7);
        this.timerSchedulerProvider = FragmentUtils.wrapInFlow(singletonCImpl, 8);
        this.notificationProvider = FragmentUtils.wrapInFlow(singletonCImpl, 9);
        this.utilsProvider = FragmentUtils.wrapInFlow(singletonCImpl, 10);
        this.clockUtilsProvider = FragmentUtils.wrapInFlow(singletonCImpl, 11);
        this.defaultRingtoneProvider = FragmentUtils.wrapInFlow(singletonCImpl, 12);
        this.settingsProvider = FragmentUtils.wrapInFlow(singletonCImpl, 13);
        this.alarmStateProvider = FragmentUtils.wrapInFlow(singletonCImpl, 14);
        this.timerStateProvider = FragmentUtils.wrapInFlow(singletonCImpl, 15);
        this.stopWatchStateProvider = FragmentUtils.wrapInFlow(singletonCImpl, 16);
        this.alarmDaoRepositoryProvider = FragmentUtils.wrapInFlow(singletonCImpl, 17);
        this.stopWatchDaoProvider = FragmentUtils.wrapInFlow(singletonCImpl, 18);
        this.stopWatchRepositoryProvider = FragmentUtils.wrapInFlow(singletonCImpl, 19);
        this.stopWatchNotifierProvider = FragmentUtils.wrapInFlow(singletonCImpl, 20);
    }

    /**
     * Fills the receiver's repository, scheduler and alarmActions fields. alarmActions comes from
     * id 5, NotificationContext.
     */
    public final void injectAlarmActionReceiver(AlarmActionReceiver alarmActionReceiver) {
        StopwatchPrefs sharedPref = (StopwatchPrefs) sharedPrefUtilsProvider.get();
        alarmActionReceiver.alarmRepository = (AlarmDao) alarmRepositoryProvider.get();
        alarmActionReceiver.alarmScheduler = (AlarmScheduler) alarmSchedulerProvider.get();
        alarmActionReceiver.alarmActions = (NotificationContext) alarmRingtoneProvider.get();
    }
}
