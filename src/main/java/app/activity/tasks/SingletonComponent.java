/*
 * Application-wide dependency component. Its constructor takes the application context from the
 * context module and creates one provider per binding, each a SingletonProvider id wrapped by
 * FragmentUtils.scopedProvider. Other components reach these providers through the public fields.
 * SingletonProvider.get reads sibling fields such as appDatabaseProvider when it runs, which ties
 * the two classes together by id. The component also fills the dependencies of the alarm action
 * receiver and hands out builders for activity-retained and service components.
 */
package app.activity.tasks;

import alarm.AlarmDao;
import android.content.Context;
import app.alarm.SharedPrefUtils;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import app.fragment.FragmentUtils;
import app.notification.NotificationContext;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Provider;
import java.util.Collections;
import java.util.Set;
import com.callanix.alarm.timer.receiver.alarm.AlarmActionReceiver;
import scheduler.AlarmScheduler;

public final class SingletonComponent implements
        dagger.hilt.components.SingletonComponent,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
    /**
     * This alias lets the constructor pass this component to scopedProvider.
     */
    public final SingletonComponent singletonCImpl = this;

    public final ApplicationContextModule appModule;

    /** The application context the module holds (what the providers build with). */
    public final Context applicationContext;

    /**
     * SingletonProvider.get reads other fields of this class, such as appDatabaseProvider, so a
     * get before the constructor has assigned them would see null.
     */
    public final Provider sharedPrefUtilsProvider;
    public final Provider translationUtilsProvider;
    public final Provider appDatabaseProvider;
    public final Provider alarmRepositoryProvider;
    public final Provider alarmSchedulerProvider;
    public final Provider notificationContextProvider;
    public final Provider timerRepositoryProvider;
    public final Provider timerNotifierProvider;
    public final Provider timerSchedulerProvider;
    public final Provider cityAdapterProvider;
    public final Provider alarmPermissionsProvider;
    public final Provider soundPlayerProvider;
    public final Provider vibrationAdapterProvider;
    public final Provider alarmListAdapterProvider;
    public final Provider stopwatchAdapterProvider;
    public final Provider worldClockAdapterProvider;
    public final Provider timerAdapterProvider;
    public final Provider cityDaoHolderProvider;
    public final Provider ringtoneRepositoryProvider;
    public final Provider stopWatchRepositoryProvider;
    public final Provider stopWatchNotifierProvider;

    public SingletonComponent(ApplicationContextModule appModule) {
        this.appModule = appModule;
        // provideContext returns the context held by the module. Every SingletonProvider and
        // ScopedProvider case that needs a Context reads this field.
        this.applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(appModule);
        // The number given to scopedProvider is the SingletonProvider id and decides what is built.
        this.sharedPrefUtilsProvider = FragmentUtils.scopedProvider(singletonCImpl, 0);
        this.translationUtilsProvider = FragmentUtils.scopedProvider(singletonCImpl, 1);
        // appDatabaseProvider is id 3 and alarmRepositoryProvider is id 2, so field order and id
        // order differ. What counts is that each field passes the id whose SingletonProvider case
        // builds its type.
        this.appDatabaseProvider = FragmentUtils.scopedProvider(singletonCImpl, 3);
        this.alarmRepositoryProvider = FragmentUtils.scopedProvider(singletonCImpl, 2);
        this.alarmSchedulerProvider = FragmentUtils.scopedProvider(singletonCImpl, 4);
        this.notificationContextProvider = FragmentUtils.scopedProvider(singletonCImpl, 5);
        this.timerRepositoryProvider = FragmentUtils.scopedProvider(singletonCImpl, 6);
        this.timerNotifierProvider = FragmentUtils.scopedProvider(singletonCImpl, 7);
        this.timerSchedulerProvider = FragmentUtils.scopedProvider(singletonCImpl, 8);
        this.cityAdapterProvider = FragmentUtils.scopedProvider(singletonCImpl, 9);
        this.alarmPermissionsProvider = FragmentUtils.scopedProvider(singletonCImpl, 10);
        this.soundPlayerProvider = FragmentUtils.scopedProvider(singletonCImpl, 11);
        this.vibrationAdapterProvider = FragmentUtils.scopedProvider(singletonCImpl, 12);
        this.alarmListAdapterProvider = FragmentUtils.scopedProvider(singletonCImpl, 13);
        this.stopwatchAdapterProvider = FragmentUtils.scopedProvider(singletonCImpl, 14);
        this.worldClockAdapterProvider = FragmentUtils.scopedProvider(singletonCImpl, 15);
        this.timerAdapterProvider = FragmentUtils.scopedProvider(singletonCImpl, 16);
        this.cityDaoHolderProvider = FragmentUtils.scopedProvider(singletonCImpl, 17);
        this.ringtoneRepositoryProvider = FragmentUtils.scopedProvider(singletonCImpl, 18);
        this.stopWatchRepositoryProvider = FragmentUtils.scopedProvider(singletonCImpl, 19);
        // Ids 0 to 20 are each used exactly once. A new binding needs a new case in
        // SingletonProvider.get and a field assigned here.
        this.stopWatchNotifierProvider = FragmentUtils.scopedProvider(singletonCImpl, 20);
    }

    /**
     * Field injection for the receiver: the repository, scheduler and notification context come
     * from the shared providers.
     */
    public final void injectAlarmActionReceiver(AlarmActionReceiver alarmActionReceiver) {
        SharedPrefUtils sharedPref = (SharedPrefUtils) sharedPrefUtilsProvider.get();
        alarmActionReceiver.alarmRepository = (AlarmDao) alarmRepositoryProvider.get();
        alarmActionReceiver.alarmScheduler = (AlarmScheduler) alarmSchedulerProvider.get();
        alarmActionReceiver.notificationContext = (NotificationContext) notificationContextProvider.get();
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        // An empty set supplies no value for the fragment context flag, so the library default
        // applies.
        return Collections.emptySet();
    }

    @Override
    public ActivityRetainedCBuilder retainedComponentBuilder() {
        // Each call makes a new builder over this component, as serviceComponentBuilder does
        // below.
        return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceCBuilder serviceComponentBuilder() {
        return new ServiceCBuilder(singletonCImpl);
    }
}
