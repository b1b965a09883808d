package app.activity.tasks;

import android.content.Context;

import alarm.AlarmDao;
import app.alarm.AlarmViewModel;
import app.alarm.CityRepository;
import app.alarm.CityViewModel;
import app.alarm.DatabaseHolder;
import app.alarm.EmptyViewModel;
import app.alarm.RecordStore;
import app.alarm.RingtoneViewModel;
import app.alarm2.StopwatchPrefs;
import app.notification.TimerNotifier;
import app.stopwatch.work.StopwatchRepository;
import app.timer.work.TimerRepository;
import city.CityDaoHolder;
import ringtone.RingtoneRepository;
import scheduler.AlarmScheduler;
import scheduler.TimerScheduler;

/**
 * Builds one view model per call. providerId must match the ids set in ViewModelComponent, and any
 * other id throws AssertionError.
 */
public final class ScopedProvider implements Q4.c_2 {
    public final SingletonComponent singletonCImpl;

    public final ViewModelComponent componentImpl;

    public final int providerId;

    public ScopedProvider(SingletonComponent singletonCImpl, ViewModelComponent componentImpl, int providerId) {
        this.singletonCImpl = singletonCImpl;
        this.componentImpl = componentImpl;
        this.providerId = providerId;
    }

    @Override
    public final Object get() {
        // componentImpl.singletonCImpl is the same singleton passed here, because
        // ViewModelComponent hands its own argument to both.
        ViewModelComponent componentImpl = this.componentImpl;
        SingletonComponent singletonCImpl = this.singletonCImpl;
        switch (providerId) {
            case 0: {
                AlarmDao alarmRepository = (AlarmDao) singletonCImpl.alarmRepositoryProvider.get();
                AlarmViewModel alarmViewModel = new AlarmViewModel(alarmRepository);
                // The prefs and scheduler are set after construction, so they are still null
                // inside AlarmViewModel's constructor.
                SingletonComponent singleton = componentImpl.singletonCImpl;
                alarmViewModel.sharedPrefUtils = (StopwatchPrefs) singleton.sharedPrefUtilsProvider.get();
                alarmViewModel.alarmScheduler = (AlarmScheduler) singleton.alarmSchedulerProvider.get();
                return alarmViewModel;
            }
            case 1: {
                Context context = singletonCImpl.appModule.t;
                F3.b_2.j(context);
                // alarmDaoRepositoryProvider is id 17, which builds CityDaoHolder.
                CityDaoHolder cityDaoHolder = (CityDaoHolder) singletonCImpl.alarmDaoRepositoryProvider.get();
                return new CityRepository(context, cityDaoHolder);
            }
            case 2:
                F3.b_2.j(singletonCImpl.appModule.t);
                return new EmptyViewModel();
            case 3: {
                Context context = singletonCImpl.appModule.t;
                F3.b_2.j(context);
                // stopWatchDaoProvider is id 18, which builds RingtoneRepository and so matches
                // this cast.
                RingtoneRepository ringtoneRepository = (RingtoneRepository) singletonCImpl.stopWatchDaoProvider.get();
                return new RingtoneViewModel(context, ringtoneRepository);
            }
            case 4: {
                Context context = singletonCImpl.appModule.t;
                F3.b_2.j(context);
                StopwatchRepository stopwatchRepository = (StopwatchRepository) singletonCImpl.stopWatchRepositoryProvider.get();
                return new DatabaseHolder(context, stopwatchRepository);
            }
            case 5: {
                Context context = singletonCImpl.appModule.t;
                F3.b_2.j(context);
                TimerRepository timerRepository = (TimerRepository) singletonCImpl.timerRepositoryProvider.get();
                RecordStore recordStore = new RecordStore(context, timerRepository);
                SingletonComponent singleton = componentImpl.singletonCImpl;
                // The notifier and scheduler are set after RecordStore is built, so they are null
                // during its constructor.
                recordStore.timerNotifier = (TimerNotifier) singleton.timerNotifierProvider.get();
                recordStore.timerScheduler = (TimerScheduler) singleton.timerSchedulerProvider.get();
                return recordStore;
            }
            case 6: {
                Context context = singletonCImpl.appModule.t;
                F3.b_2.j(context);
                return new CityViewModel(context);
            }
            default:
                throw new AssertionError(providerId);
        }
    }
}
