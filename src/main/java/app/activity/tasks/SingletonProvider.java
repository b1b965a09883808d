package app.activity.tasks;

import android.content.Context;

import alarm.AlarmDao;
import alarm.AlarmDaoImpl;
import app.alarm.ui.AlarmListAdapter;
import app.alarm.ui.CityAdapter;
import app.alarm.ui.StopwatchAdapter;
import app.alarm.ui.TimerAdapter;
import app.alarm.ui.VibrationAdapter;
import app.alarm.ui.WorldClockAdapter;
import app.alarm2.AppUtils;
import app.alarm2.ClockUtils;
import app.alarm2.StopwatchPrefs;
import app.alarm2.TranslationUtils;
import app.notification.NotificationContext;
import app.notification.StopwatchNotifier;
import app.notification.TimerNotifier;
import app.stopwatch.work.StopwatchDao;
import app.stopwatch.work.StopwatchRepository;
import app.timer.work.TimerDao;
import app.timer.work.TimerRepository;
import city.CityDao;
import city.CityDaoHolder;
import com.callanix.alarm.timer.R;
import com.callanix.alarm.timer.db.AppDatabase;
import common.ItemDiffCallback;
import database.DatabaseCallback;
import ringtone.RingtoneDao;
import ringtone.RingtoneRepository;
import scheduler.AlarmScheduler;
import scheduler.TimerScheduler;
import storage.AppDatabaseCompanion;

/**
 * Builds one binding per call. providerId selects the object and must match the ids passed to
 * wrapInFlow in SingletonComponent.
 */
public final class SingletonProvider implements Q4.c_2 {
    public final SingletonComponent singletonCImpl;

    public final int providerId;

    public SingletonProvider(SingletonComponent singletonCImpl, int providerId) {
        this.singletonCImpl = singletonCImpl;
        this.providerId = providerId;
    }

    @Override
    public final Object get() {
        // Each call constructs a fresh object. Dependencies are read through SingletonComponent's
        // provider fields, so they pass through whatever wrapping those fields apply.
        switch (providerId) {
            case 0: {
                Context context = singletonCImpl.appModule.t;
                F3.b_2.j(context);
                return new StopwatchPrefs(context);
            }
            case 1: {
                StopwatchPrefs sharedPrefUtils = (StopwatchPrefs) singletonCImpl.sharedPrefUtilsProvider.get();
                e5.h_2.e(sharedPrefUtils, "sharedPrefUtils");
                return new TranslationUtils(sharedPrefUtils);
            }
            case 2: {
                AppDatabase database = (AppDatabase) singletonCImpl.appDatabaseProvider.get();
                e5.h_2.e(database, "database");
                AlarmDaoImpl alarmDao = database.alarmDao();
                F3.b_2.j(alarmDao);
                return new AlarmDao(alarmDao);
            }
            case 3: {
                Context context = singletonCImpl.appModule.t;
                F3.b_2.j(context);
                AppDatabaseCompanion companion = AppDatabase.Companion;
                // The process-wide AppDatabase.INSTANCE is reused when set. Otherwise a database
                // is built while holding the companion's lock and then stored.
                AppDatabase instance = AppDatabase.INSTANCE;
                if (instance == null) {
                    synchronized (companion) {
                        // The builder gets the application context, while DatabaseCallback gets
                        // the module context.
                        Context applicationContext = context.getApplicationContext();
                        e5.h_2.d(applicationContext, "getApplicationContext(...)");
                        w0.u_2 builder = w0.h_2.a(applicationContext, AppDatabase.class, "alarm_database");
                        DatabaseCallback callback = new DatabaseCallback(context);
                        // The callback is added before b() builds, so it applies to this instance.
                        builder.d.add(callback);
                        instance = (AppDatabase) builder.b();
                        AppDatabase.INSTANCE = instance;
                    }
                }
                return instance;
            }
            case 4: {
                Context context = singletonCImpl.appModule.t;
                F3.b_2.j(context);
                // The scheduler gets its repository through alarmRepositoryProvider, which is id
                // 2.
                AlarmDao alarmRepository = (AlarmDao) singletonCImpl.alarmRepositoryProvider.get();
                e5.h_2.e(alarmRepository, "alarmRepository");
                return new AlarmScheduler(context, alarmRepository);
            }
            case 5: {
                Context context = singletonCImpl.appModule.t;
                F3.b_2.j(context);
                StopwatchPrefs sharedPrefUtils = (StopwatchPrefs) singletonCImpl.sharedPrefUtilsProvider.get();
                e5.h_2.e(sharedPrefUtils, "sharedPrefUtils");
                return new NotificationContext(context, sharedPrefUtils);
            }
            case 6: {
                AppDatabase database = (AppDatabase) singletonCImpl.appDatabaseProvider.get();
                e5.h_2.e(database, "database");
                TimerDao timerDao = database.timerDao();
                F3.b_2.j(timerDao);
                return new TimerRepository(timerDao);
            }
            case 7: {
                Context context = singletonCImpl.appModule.t;
                F3.b_2.j(context);
                TimerRepository timerRepository = (TimerRepository) singletonCImpl.timerRepositoryProvider.get();
                e5.h_2.e(timerRepository, "timerRepository");
                return new TimerNotifier(context, timerRepository);
            }
            case 8: {
                Context context = singletonCImpl.appModule.t;
                F3.b_2.j(context);
                TimerRepository timerRepository = (TimerRepository) singletonCImpl.timerRepositoryProvider.get();
                e5.h_2.e(timerRepository, "timerRepository");
                return new TimerScheduler(context, timerRepository);
            }
            case 9: {
                Context context = singletonCImpl.appModule.t;
                F3.b_2.j(context);
                // The prefs are fetched before the database but checked after it.
                StopwatchPrefs sharedPrefUtils = (StopwatchPrefs) singletonCImpl.sharedPrefUtilsProvider.get();
                AppDatabase database = (AppDatabase) singletonCImpl.appDatabaseProvider.get();
                e5.h_2.e(database, "database");
                CityDao cityDao = database.cityDao();
                F3.b_2.j(cityDao);
                e5.h_2.e(sharedPrefUtils, "sharedPrefUtils");
                return new CityAdapter(context, sharedPrefUtils, cityDao);
            }
            case 10: {
                Context context = singletonCImpl.appModule.t;
                F3.b_2.j(context);
                return new AppUtils(context);
            }
            case 11: {
                Context context = singletonCImpl.appModule.t;
                F3.b_2.j(context);
                return new ClockUtils(context);
            }
            case 12: {
                Context context = singletonCImpl.appModule.t;
                F3.b_2.j(context);
                // selectedPosition -1 means no row is picked by position. selectedId defaults to
                // the first vibration_values entry, so an empty array makes [0] throw
                // ArrayIndexOutOfBoundsException.
                VibrationAdapter adapter = new VibrationAdapter(new ItemDiffCallback(7));
                adapter.selectedPosition = -1;
                String selectedVibration = context.getResources().getStringArray(R.array.vibration_values)[0];
                e5.h_2.d(selectedVibration, "get(...)");
                adapter.selectedId = selectedVibration;
                return adapter;
            }
            case 13: {
                Context context = singletonCImpl.appModule.t;
                F3.b_2.j(context);
                StopwatchPrefs sharedPrefUtils = (StopwatchPrefs) singletonCImpl.sharedPrefUtilsProvider.get();
                e5.h_2.e(sharedPrefUtils, "sharedPrefUtils");
                return new AlarmListAdapter(context, sharedPrefUtils);
            }
            case 14: {
                Context context = singletonCImpl.appModule.t;
                F3.b_2.j(context);
                StopwatchPrefs sharedPrefUtils = (StopwatchPrefs) singletonCImpl.sharedPrefUtilsProvider.get();
                e5.h_2.e(sharedPrefUtils, "sharedPrefUtils");
                return new StopwatchAdapter(context, sharedPrefUtils);
            }
            case 15: {
                Context context = singletonCImpl.appModule.t;
                F3.b_2.j(context);
                StopwatchPrefs sharedPrefUtils = (StopwatchPrefs) singletonCImpl.sharedPrefUtilsProvider.get();
                e5.h_2.e(sharedPrefUtils, "sharedPrefUtils");
                return new WorldClockAdapter(context, sharedPrefUtils);
            }
            case 16: {
                Context context = singletonCImpl.appModule.t;
                F3.b_2.j(context);
                return new TimerAdapter(context);
            }
            case 17: {
                AppDatabase database = (AppDatabase) singletonCImpl.appDatabaseProvider.get();
                e5.h_2.e(database, "database");
                CityDao cityDao = database.cityDao();
                F3.b_2.j(cityDao);
                return new CityDaoHolder(cityDao);
            }
            case 18: {
                AppDatabase database = (AppDatabase) singletonCImpl.appDatabaseProvider.get();
                e5.h_2.e(database, "database");
                RingtoneDao ringtoneDao = database.ringtoneDao();
                F3.b_2.j(ringtoneDao);
                return new RingtoneRepository(ringtoneDao);
            }
            case 19: {
                AppDatabase database = (AppDatabase) singletonCImpl.appDatabaseProvider.get();
                e5.h_2.e(database, "database");
                StopwatchDao stopwatchDao = database.stopwatchDao();
                F3.b_2.j(stopwatchDao);
                return new StopwatchRepository(stopwatchDao);
            }
            case 20: {
                Context context = singletonCImpl.appModule.t;
                F3.b_2.j(context);
                StopwatchPrefs sharedPrefUtils = (StopwatchPrefs) singletonCImpl.sharedPrefUtilsProvider.get();
                StopwatchRepository stopWatchRepository = (StopwatchRepository) singletonCImpl.stopWatchRepositoryProvider.get();
                e5.h_2.e(sharedPrefUtils, "sharedPrefUtils");
                e5.h_2.e(stopWatchRepository, "stopWatchRepository");
                return new StopwatchNotifier(context, sharedPrefUtils, stopWatchRepository);
            }
            // Any id outside 0 to 20 throws.
            default:
                throw new AssertionError(providerId);
        }
    }
}
