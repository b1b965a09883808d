/*
 * View-model level component that owns one ScopedProvider per view model, each built over the same
 * singleton component. It publishes them by the view models' class names for the Hilt view-model
 * factory. The keys in getHiltViewModelMap must equal the key set ActivityComponent hands to that
 * factory, so both lists change together.
 */
package app.activity.tasks;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.internal.LazyClassKeyMap;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Per-scope view-model component. The ids map to 0 AlarmViewModel, 1 CityViewModel, 2
 * LanguageViewModel, 3 RingtoneViewModel, 4 StopwatchViewModel, 5 TimerViewModel and 6 LocaleViewModel.
 */
public final class ViewModelComponent implements HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        dagger.hilt.android.components.ViewModelComponent,
        dagger.hilt.internal.GeneratedComponent {
    public final SingletonComponent singletonCImpl;

    /**
     * The providers are created once in the constructor and reused by every getHiltViewModelMap
     * call, but each get on them builds a new view model.
     */
    public final ScopedProvider alarmViewModelProvider;
    public final ScopedProvider cityViewModelProvider;
    public final ScopedProvider languageViewModelProvider;
    public final ScopedProvider ringtoneViewModelProvider;
    public final ScopedProvider stopwatchViewModelProvider;
    public final ScopedProvider timerViewModelProvider;
    public final ScopedProvider localeViewModelProvider;

    public ViewModelComponent(SingletonComponent singletonCImpl, ActivityRetainedComponent activityRetainedCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.alarmViewModelProvider = new ScopedProvider(singletonCImpl, this, 0);
        this.cityViewModelProvider = new ScopedProvider(singletonCImpl, this, 1);
        this.languageViewModelProvider = new ScopedProvider(singletonCImpl, this, 2);
        this.ringtoneViewModelProvider = new ScopedProvider(singletonCImpl, this, 3);
        this.stopwatchViewModelProvider = new ScopedProvider(singletonCImpl, this, 4);
        this.timerViewModelProvider = new ScopedProvider(singletonCImpl, this, 5);
        this.localeViewModelProvider = new ScopedProvider(singletonCImpl, this, 6);
    }

    /** The view-model providers under the view models' class names (the keys of ActivityComponent). */
    @Override
    @SuppressWarnings("unchecked")
    public Map getHiltViewModelMap() {
        // A new map is made on each call, and LazyClassKeyMap.of wraps it for lookups by class
        // name.
        Map map = new HashMap(7);
        map.put("app.alarm.AlarmViewModel", alarmViewModelProvider);
        map.put("app.alarm.CityViewModel", cityViewModelProvider);
        map.put("app.alarm.LanguageViewModel", languageViewModelProvider);
        map.put("app.alarm.RingtoneViewModel", ringtoneViewModelProvider);
        map.put("app.alarm.StopwatchViewModel", stopwatchViewModelProvider);
        map.put("app.alarm.TimerViewModel", timerViewModelProvider);
        map.put("app.alarm.LocaleViewModel", localeViewModelProvider);
        return LazyClassKeyMap.of(map);
    }

    @Override
    public Map getHiltViewModelAssistedMap() {
        // This component offers no assisted view-model factories, so lookups in this map find
        // nothing.
        return Collections.emptyMap();
    }
}
