package app.activity.tasks;

import android.content.Context;

import alarm.AlarmDao;
import app.alarm.AlarmViewModel;
import app.alarm.CityViewModel;
import app.alarm.LocaleViewModel;
import app.alarm.DatabaseHolder;
import app.alarm.EmptyViewModel;
import app.alarm.RecordStore;
import app.alarm.RingtoneViewModel;
import app.alarm.StopwatchPrefs;
import app.notification.TimerNotifier;
import app.stopwatch.work.StopwatchRepository;
import app.timer.work.TimerRepository;
import city.CityDaoHolder;
import ringtone.RingtoneRepository;
import scheduler.AlarmScheduler;
import scheduler.AlarmController;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds one view model per call. providerId must match the ids set in ViewModelComponent, and any
 * other id throws AssertionError.
 */
public final class ScopedProvider implements Provider {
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
                alarmViewModel.alarmSettings = (StopwatchPrefs) singleton.sharedPrefUtilsProvider.get();
                alarmViewModel.mainAlarm = (AlarmScheduler) singleton.alarmSchedulerProvider.get();
                return alarmViewModel;
            }
            case 1: {
                Context context = singletonCImpl.applicationContext;
                Preconditions.checkNotNullFromProvides(context);
                CityDaoHolder cityDaoHolder = (CityDaoHolder) singletonCImpl.cityDaoHolderProvider.get();
                return new CityViewModel(context, cityDaoHolder);
            }
            case 2:
                Preconditions.checkNotNullFromProvides(singletonCImpl.applicationContext);
                return new EmptyViewModel();
            case 3: {
                Context context = singletonCImpl.applicationContext;
                Preconditions.checkNotNullFromProvides(context);
                RingtoneRepository ringtoneRepository = (RingtoneRepository) singletonCImpl.ringtoneRepositoryProvider.get();
                return new RingtoneViewModel(context, ringtoneRepository);
            }
            case 4: {
                Context context = singletonCImpl.applicationContext;
                Preconditions.checkNotNullFromProvides(context);
                StopwatchRepository stopwatchRepository = (StopwatchRepository) singletonCImpl.stopWatchRepositoryProvider.get();
                return new DatabaseHolder(context, stopwatchRepository);
            }
            case 5: {
                Context context = singletonCImpl.applicationContext;
                Preconditions.checkNotNullFromProvides(context);
                TimerRepository timerRepository = (TimerRepository) singletonCImpl.timerRepositoryProvider.get();
                RecordStore recordStore = new RecordStore(context, timerRepository);
                SingletonComponent singleton = componentImpl.singletonCImpl;
                // The notifier and scheduler are set after RecordStore is built, so they are null
                // during its constructor.
                recordStore.timerNotifier = (TimerNotifier) singleton.timerNotifierProvider.get();
                recordStore.timerScheduler = (AlarmController) singleton.timerSchedulerProvider.get();
                return recordStore;
            }
            case 6: {
                Context context = singletonCImpl.applicationContext;
                Preconditions.checkNotNullFromProvides(context);
                return new LocaleViewModel(context);
            }
            default:
                throw new AssertionError(providerId);
        }
    }
}
