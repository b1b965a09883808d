/*
 * Builds application-level objects on demand. get switches on a fixed id and constructs one object
 * per call, using the application context and other bindings fetched through SingletonComponent's
 * provider fields. Database-backed bindings obtain their DAO from the AppDatabase binding, which
 * returns a process-wide instance created under a lock when none exists yet. Preference-backed
 * bindings read the shared-preferences binding. Only ids 0 to 20 are valid, and the default case
 * rejects the rest.
 */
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
import app.alarm.AlarmPermissions;
import app.alarm.AlarmSoundPlayer;
import app.alarm.SharedPrefUtils;
import utils.TranslationUtils;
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
import diff.ItemDiffCallback;
import database.DatabaseCallback;
import ringtone.RingtoneDao;
import ringtone.RingtoneRepository;
import scheduler.AlarmScheduler;
import scheduler.TimerScheduler;
import storage.AppDatabaseCompanion;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds one binding per call. providerId selects the object and must match the ids passed to
 * scopedProvider in SingletonComponent.
 */
public final class SingletonProvider implements Provider {
    /**
     * Used only inside get, so bindings are looked up when an object is built rather than when
     * this provider is made.
     */
    public final SingletonComponent singletonCImpl;

    /**
     * Matches the id passed to scopedProvider for the field this provider backs; for example, id 3
     * backs appDatabaseProvider.
     */
    public final int providerId;

    public SingletonProvider(SingletonComponent singletonCImpl, int providerId) {
        this.singletonCImpl = singletonCImpl;
        this.providerId = providerId;
    }

    /**
     * Dependencies go through the component's fields, so a binding may depend on another only if
     * the chain never leads back to itself. Ids 1, 5, 9, 13, 14, 15 and 20 read id 0; ids 2, 6, 9,
     * 17, 18 and 19 read id 3; 4 reads 2; 7 and 8 read 6; and 20 reads 19. A cycle would recurse
     * until the stack overflows.
     */
    @Override
    public final Object get() {
        switch (providerId) {
            case 0: {
                Context context = singletonCImpl.applicationContext;
                Preconditions.checkNotNullFromProvides(context);
                // Needs only the context, which makes it the root of the preference-backed
                // bindings.
                return new SharedPrefUtils(context);
            }
            case 1: {
                // checkNotNullParameter throws, naming sharedPrefUtils, if the provider returned
                // null.
                SharedPrefUtils sharedPrefUtils = (SharedPrefUtils) singletonCImpl.sharedPrefUtilsProvider.get();
                Intrinsics.checkNotNullParameter(sharedPrefUtils, "sharedPrefUtils");
                return new TranslationUtils(sharedPrefUtils);
            }
            case 2: {
                AppDatabase database = (AppDatabase) singletonCImpl.appDatabaseProvider.get();
                Intrinsics.checkNotNullParameter(database, "database");
                // The generated DAO is wrapped in an AlarmDao, and callers cast
                // alarmRepositoryProvider results to AlarmDao.
                AlarmDaoImpl alarmDao = database.alarmDao();
                Preconditions.checkNotNullFromProvides(alarmDao);
                return new AlarmDao(alarmDao);
            }
            // The context is checked before the shared instance is looked at, so a null context
            // fails even when the database already exists.
            case 3: {
                Context context = singletonCImpl.applicationContext;
                Preconditions.checkNotNullFromProvides(context);
                AppDatabaseCompanion companion = AppDatabase.Companion;
                // AppDatabase.INSTANCE holds the shared copy. When it is already set, the database
                // is returned without taking the companion-object lock.
                AppDatabase instance = AppDatabase.INSTANCE;
                if (instance == null) {
                    synchronized (companion) {
                        // The database is built over the application context rather than the
                        // context it was handed.
                        Context applicationContext = context.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                        // alarm_database is the file name Room opens or creates, so changing it
                        // would open a different, initially empty database file.
                        RoomDatabase.Builder builder = Room.databaseBuilder(applicationContext, AppDatabase.class, "alarm_database");
                        DatabaseCallback callback = new DatabaseCallback(context);
                        // The callback is added before build() runs, so it applies to this instance.
                        builder.addCallback(callback);
                        instance = (AppDatabase) builder.build();
                        // Storing the instance lets later calls, and any other code reading
                        // AppDatabase.INSTANCE, reuse it.
                        AppDatabase.INSTANCE = instance;
                    }
                }
                // When INSTANCE was already set, this is that object; otherwise it is the newly
                // built one.
                return instance;
            }
            case 4: {
                Context context = singletonCImpl.applicationContext;
                Preconditions.checkNotNullFromProvides(context);
                AlarmDao alarmRepository = (AlarmDao) singletonCImpl.alarmRepositoryProvider.get();
                Intrinsics.checkNotNullParameter(alarmRepository, "alarmRepository");
                // The scheduler gets the alarm repository from id 2, which in turn opens the
                // database through id 3.
                return new AlarmScheduler(context, alarmRepository);
            }
            case 5: {
                Context context = singletonCImpl.applicationContext;
                Preconditions.checkNotNullFromProvides(context);
                SharedPrefUtils sharedPrefUtils = (SharedPrefUtils) singletonCImpl.sharedPrefUtilsProvider.get();
                Intrinsics.checkNotNullParameter(sharedPrefUtils, "sharedPrefUtils");
                return new NotificationContext(context, sharedPrefUtils);
            }
            case 6: {
                AppDatabase database = (AppDatabase) singletonCImpl.appDatabaseProvider.get();
                Intrinsics.checkNotNullParameter(database, "database");
                TimerDao timerDao = database.timerDao();
                Preconditions.checkNotNullFromProvides(timerDao);
                return new TimerRepository(timerDao);
            }
            case 7: {
                Context context = singletonCImpl.applicationContext;
                Preconditions.checkNotNullFromProvides(context);
                TimerRepository timerRepository = (TimerRepository) singletonCImpl.timerRepositoryProvider.get();
                Intrinsics.checkNotNullParameter(timerRepository, "timerRepository");
                // TimerNotifier and TimerScheduler (id 8) are built over the same
                // timerRepositoryProvider.
                return new TimerNotifier(context, timerRepository);
            }
            case 8: {
                Context context = singletonCImpl.applicationContext;
                Preconditions.checkNotNullFromProvides(context);
                TimerRepository timerRepository = (TimerRepository) singletonCImpl.timerRepositoryProvider.get();
                Intrinsics.checkNotNullParameter(timerRepository, "timerRepository");
                return new TimerScheduler(context, timerRepository);
            }
            case 9: {
                Context context = singletonCImpl.applicationContext;
                Preconditions.checkNotNullFromProvides(context);
                SharedPrefUtils sharedPrefUtils = (SharedPrefUtils) singletonCImpl.sharedPrefUtilsProvider.get();
                AppDatabase database = (AppDatabase) singletonCImpl.appDatabaseProvider.get();
                Intrinsics.checkNotNullParameter(database, "database");
                CityDao cityDao = database.cityDao();
                Preconditions.checkNotNullFromProvides(cityDao);
                Intrinsics.checkNotNullParameter(sharedPrefUtils, "sharedPrefUtils");
                // CityAdapter and CityDaoHolder (id 17) each fetch cityDao from the same database
                // binding.
                return new CityAdapter(context, sharedPrefUtils, cityDao);
            }
            case 10: {
                Context context = singletonCImpl.applicationContext;
                Preconditions.checkNotNullFromProvides(context);
                // Ids 10, 11 and 16 need nothing but the context.
                return new AlarmPermissions(context);
            }
            case 11: {
                Context context = singletonCImpl.applicationContext;
                Preconditions.checkNotNullFromProvides(context);
                return new AlarmSoundPlayer(context);
            }
            case 12: {
                Context context = singletonCImpl.applicationContext;
                Preconditions.checkNotNullFromProvides(context);
                VibrationAdapter adapter = new VibrationAdapter(new ItemDiffCallback(7));
                // -1 lies outside every list index. selectedId starts at the first entry of
                // R.array.vibration_values, so an empty array would make the [0] read throw
                // ArrayIndexOutOfBoundsException.
                adapter.selectedPosition = -1;
                String selectedVibration = context.getResources().getStringArray(R.array.vibration_values)[0];
                Intrinsics.checkNotNullExpressionValue(selectedVibration, "get(...)");
                adapter.selectedId = selectedVibration;
                return adapter;
            }
            case 13: {
                Context context = singletonCImpl.applicationContext;
                Preconditions.checkNotNullFromProvides(context);
                SharedPrefUtils sharedPrefUtils = (SharedPrefUtils) singletonCImpl.sharedPrefUtilsProvider.get();
                Intrinsics.checkNotNullParameter(sharedPrefUtils, "sharedPrefUtils");
                // Ids 13, 14 and 15 differ only in the adapter class they build over the context
                // and preferences.
                return new AlarmListAdapter(context, sharedPrefUtils);
            }
            case 14: {
                Context context = singletonCImpl.applicationContext;
                Preconditions.checkNotNullFromProvides(context);
                SharedPrefUtils sharedPrefUtils = (SharedPrefUtils) singletonCImpl.sharedPrefUtilsProvider.get();
                Intrinsics.checkNotNullParameter(sharedPrefUtils, "sharedPrefUtils");
                return new StopwatchAdapter(context, sharedPrefUtils);
            }
            case 15: {
                Context context = singletonCImpl.applicationContext;
                Preconditions.checkNotNullFromProvides(context);
                SharedPrefUtils sharedPrefUtils = (SharedPrefUtils) singletonCImpl.sharedPrefUtilsProvider.get();
                Intrinsics.checkNotNullParameter(sharedPrefUtils, "sharedPrefUtils");
                return new WorldClockAdapter(context, sharedPrefUtils);
            }
            case 16: {
                Context context = singletonCImpl.applicationContext;
                Preconditions.checkNotNullFromProvides(context);
                return new TimerAdapter(context);
            }
            case 17: {
                AppDatabase database = (AppDatabase) singletonCImpl.appDatabaseProvider.get();
                Intrinsics.checkNotNullParameter(database, "database");
                CityDao cityDao = database.cityDao();
                Preconditions.checkNotNullFromProvides(cityDao);
                return new CityDaoHolder(cityDao);
            }
            case 18: {
                AppDatabase database = (AppDatabase) singletonCImpl.appDatabaseProvider.get();
                Intrinsics.checkNotNullParameter(database, "database");
                RingtoneDao ringtoneDao = database.ringtoneDao();
                Preconditions.checkNotNullFromProvides(ringtoneDao);
                // Ids 17, 18 and 19 each wrap one DAO from the database binding. A null DAO fails
                // in checkNotNullFromProvides before any wrapper is built.
                return new RingtoneRepository(ringtoneDao);
            }
            case 19: {
                AppDatabase database = (AppDatabase) singletonCImpl.appDatabaseProvider.get();
                Intrinsics.checkNotNullParameter(database, "database");
                StopwatchDao stopwatchDao = database.stopwatchDao();
                Preconditions.checkNotNullFromProvides(stopwatchDao);
                return new StopwatchRepository(stopwatchDao);
            }
            case 20: {
                Context context = singletonCImpl.applicationContext;
                Preconditions.checkNotNullFromProvides(context);
                SharedPrefUtils sharedPrefUtils = (SharedPrefUtils) singletonCImpl.sharedPrefUtilsProvider.get();
                // Both the stopwatch notifier and StopwatchViewModel (ScopedProvider id 4) read
                // stopWatchRepositoryProvider.
                StopwatchRepository stopWatchRepository = (StopwatchRepository) singletonCImpl.stopWatchRepositoryProvider.get();
                Intrinsics.checkNotNullParameter(sharedPrefUtils, "sharedPrefUtils");
                Intrinsics.checkNotNullParameter(stopWatchRepository, "stopWatchRepository");
                return new StopwatchNotifier(context, sharedPrefUtils, stopWatchRepository);
            }
            default:
                // Thrown for any id outside 0 to 20, with the id as the message.
                throw new AssertionError(providerId);
        }
    }
}
