package app.activity.tasks;

/**
 * Per-scope view-model component. The ids map to 0 AlarmViewModel, 1 CityRepository, 2
 * EmptyViewModel, 3 RingtoneViewModel, 4 DatabaseHolder, 5 RecordStore and 6 CityViewModel.
 */
public final class ViewModelComponent implements N4.d_2, P4.a_2 {
    public final SingletonComponent singletonCImpl;

    public final ScopedProvider alarmUpdateViewModelFactory;
    public final ScopedProvider alarmListViewModelFactory;
    public final ScopedProvider alarmSettingsViewModelFactory;
    public final ScopedProvider alarmRingViewModelFactory;
    public final ScopedProvider alarmSnoozeViewModelFactory;
    public final ScopedProvider timerViewModelFactory;
    public final ScopedProvider stopWatchViewModelFactory;

    /**
     * activityRetainedCImpl is accepted but not stored.
     */
    public ViewModelComponent(SingletonComponent singletonCImpl, ActivityRetainedComponent activityRetainedCImpl) {
        this.singletonCImpl = singletonCImpl;
        // this is passed before construction ends. ScopedProvider only stores it and reads it
        // inside get.
        this.alarmUpdateViewModelFactory = new ScopedProvider(singletonCImpl, this, 0);
        this.alarmListViewModelFactory = new ScopedProvider(singletonCImpl, this, 1);
        this.alarmSettingsViewModelFactory = new ScopedProvider(singletonCImpl, this, 2);
        this.alarmRingViewModelFactory = new ScopedProvider(singletonCImpl, this, 3);
        this.alarmSnoozeViewModelFactory = new ScopedProvider(singletonCImpl, this, 4);
        this.timerViewModelFactory = new ScopedProvider(singletonCImpl, this, 5);
        this.stopWatchViewModelFactory = new ScopedProvider(singletonCImpl, this, 6);
    }
}
