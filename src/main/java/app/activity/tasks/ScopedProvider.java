/*
 * View-model factory entry for one id. Each get call constructs a new view model, pulling its
 * collaborators from the singleton component's providers; for the alarm and timer view models it
 * assigns extra fields after construction. ViewModelComponent creates one instance for each id
 * from 0 to 6 and exposes them under the view models' class names, so the ids here must match the
 * constructor calls there.
 */
package app.activity.tasks;

import android.content.Context;

import alarm.AlarmDao;
import app.alarm.AlarmViewModel;
import app.alarm.CityViewModel;
import app.alarm.LocaleViewModel;
import app.alarm.StopwatchViewModel;
import app.alarm.LanguageViewModel;
import app.alarm.TimerViewModel;
import app.alarm.RingtoneViewModel;
import app.alarm.SharedPrefUtils;
import app.notification.TimerNotifier;
import app.stopwatch.work.StopwatchRepository;
import app.timer.work.TimerRepository;
import city.CityDaoHolder;
import ringtone.RingtoneRepository;
import scheduler.AlarmScheduler;
import scheduler.TimerScheduler;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ScopedProvider implements Provider {
    public final SingletonComponent singletonCImpl;

    public final ViewModelComponent componentImpl;

    /**
     * Fixed at construction; any id outside 0 to 6 makes get throw an AssertionError carrying the
     * id.
     */
    public final int providerId;

    public ScopedProvider(SingletonComponent singletonCImpl, ViewModelComponent componentImpl, int providerId) {
        this.singletonCImpl = singletonCImpl;
        this.componentImpl = componentImpl;
        this.providerId = providerId;
    }

    @Override
    public final Object get() {
        ViewModelComponent componentImpl = this.componentImpl;
        SingletonComponent singletonCImpl = this.singletonCImpl;
        switch (providerId) {
            case 0: {
                // Nothing is cached here, so two get calls return two distinct AlarmViewModel
                // objects.
                AlarmDao alarmRepository = (AlarmDao) singletonCImpl.alarmRepositoryProvider.get();
                AlarmViewModel alarmViewModel = new AlarmViewModel(alarmRepository);
                // componentImpl.singletonCImpl is the same object as singletonCImpl, because
                // ViewModelComponent passes its own singleton component to both constructor
                // arguments.
                SingletonComponent singleton = componentImpl.singletonCImpl;
                // These two fields are assigned after the constructor returns, so they are null
                // while AlarmViewModel's constructor runs.
                alarmViewModel.alarmSettings = (SharedPrefUtils) singleton.sharedPrefUtilsProvider.get();
                alarmViewModel.alarmScheduler = (AlarmScheduler) singleton.alarmSchedulerProvider.get();
                return alarmViewModel;
            }
            case 1: {
                Context context = singletonCImpl.applicationContext;
                // checkNotNullFromProvides throws if the module supplied a null context, before
                // any view model is built.
                Preconditions.checkNotNullFromProvides(context);
                CityDaoHolder cityDaoHolder = (CityDaoHolder) singletonCImpl.cityDaoHolderProvider.get();
                return new CityViewModel(context, cityDaoHolder);
            }
            case 2:
                // The context is checked even though LanguageViewModel takes no arguments, so a
                // null context still fails here.
                Preconditions.checkNotNullFromProvides(singletonCImpl.applicationContext);
                return new LanguageViewModel();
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
                return new StopwatchViewModel(context, stopwatchRepository);
            }
            case 5: {
                Context context = singletonCImpl.applicationContext;
                Preconditions.checkNotNullFromProvides(context);
                TimerRepository timerRepository = (TimerRepository) singletonCImpl.timerRepositoryProvider.get();
                TimerViewModel timerViewModel = new TimerViewModel(context, timerRepository);
                SingletonComponent singleton = componentImpl.singletonCImpl;
                // The notifier and scheduler are set after TimerViewModel is built, so they are null
                // during its constructor.
                timerViewModel.timerNotifier = (TimerNotifier) singleton.timerNotifierProvider.get();
                timerViewModel.timerScheduler = (TimerScheduler) singleton.timerSchedulerProvider.get();
                return timerViewModel;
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
