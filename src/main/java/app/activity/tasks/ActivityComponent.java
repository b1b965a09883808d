package app.activity.tasks;

import com.google.android.gms.internal.measurement.R1_2;

/**
 * Per-activity component that implements every activity injector. It keeps the singleton and
 * retained components it was built from.
 */
public final class ActivityComponent implements AlarmRingActivityInjector, AlarmUpdateActivityInjector,
        ThemedActivityInjector, CityActivityInjector, LanguageActivityInjector, MainActivityInjector,
        RingtoneActivityInjector, SnoozeActivityInjector, TimerRingActivityInjector, VibrationActivityInjector,
        N4.a_2, dagger.hilt.android.internal.managers.g_2, dagger.hilt.android.internal.managers.k_2, P4.a_2 {
    public final ActivityComponent self = this;

    public final SingletonComponent singletonCImpl;

    public final ActivityRetainedComponent activityRetainedCImpl;

    public ActivityComponent(SingletonComponent singletonCImpl,
                             ActivityRetainedComponent activityRetainedCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Builds seven view-model keys and a builder for view-model components. The expected size 7
     * must match the number of g calls, so adding a key means raising both.
     */
    public final R1_2 a() {
        F3.b_2.i("expectedSize", 7);
        D3.f mapBuilder = new D3.f(7);
        Boolean present = Boolean.TRUE;
        mapBuilder.g("A1.k", present);
        mapBuilder.g("A1.p", present);
        mapBuilder.g("A1.s", present);
        mapBuilder.g("A1.z", present);
        mapBuilder.g("A1.C", present);
        mapBuilder.g("A1.M", present);
        mapBuilder.g("A1.P", present);
        D3.n_2 viewModelKeys = mapBuilder.c();
        Q4.b_2 keySet = new Q4.b_2(viewModelKeys);
        ActivityRetainedComponent activityRetainedCImpl = this.activityRetainedCImpl;
        SingletonComponent singletonCImpl = this.singletonCImpl;
        V1.a_2 viewModelComponentBuilder = new V1.a_2(singletonCImpl, activityRetainedCImpl, 7, false);
        return new R1_2(keySet, 18, viewModelComponentBuilder);
    }
}
