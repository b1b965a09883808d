/*
 * Activity-level dependency component that keeps the singleton and activity-retained components it
 * was built with and passes them on to child builders. getHiltInternalFactoryFactory pairs a fresh
 * set of view-model class-name keys with a new ViewModelCBuilder. The Hilt default factory uses
 * that pair to decide which view models it builds. The keys must stay equal to those in
 * ViewModelComponent.getHiltViewModelMap. Fragment builders receive this component through self,
 * while view builders receive only the singleton component.
 */
package app.activity.tasks;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.internal.LazyClassKeyMap;
import java.util.HashMap;
import java.util.Map;

public final class ActivityComponent implements
        dagger.hilt.android.components.ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
    /**
     * Alias of this, handed to FragmentCBuilder so fragment components can reach this activity
     * component.
     */
    public final ActivityComponent self = this;

    public final SingletonComponent singletonCImpl;

    public final ActivityRetainedComponent activityRetainedCImpl;

    public ActivityComponent(SingletonComponent singletonCImpl,
                             ActivityRetainedComponent activityRetainedCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Builds seven view-model keys (the view models' class names, as ViewModelComponent maps them)
     * and a builder for view-model components.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // A new map is built on each call and every value is Boolean.TRUE, so only the key set
        // matters. Adding a view model means adding its class name here and in
        // ViewModelComponent.getHiltViewModelMap.
        HashMap mapBuilder = new HashMap(7);
        Boolean present = Boolean.TRUE;
        mapBuilder.put("app.alarm.AlarmViewModel", present);
        mapBuilder.put("app.alarm.CityViewModel", present);
        mapBuilder.put("app.alarm.LanguageViewModel", present);
        mapBuilder.put("app.alarm.RingtoneViewModel", present);
        mapBuilder.put("app.alarm.StopwatchViewModel", present);
        mapBuilder.put("app.alarm.TimerViewModel", present);
        mapBuilder.put("app.alarm.LocaleViewModel", present);
        Map viewModelKeys = mapBuilder;
        Map keySet = LazyClassKeyMap.of(viewModelKeys);
        ActivityRetainedComponent activityRetainedCImpl = this.activityRetainedCImpl;
        SingletonComponent singletonCImpl = this.singletonCImpl;
        // Each call gets its own builder over the same two parent components.
        ViewModelCBuilder viewModelComponentBuilder = new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keySet, viewModelComponentBuilder);
    }

    @Override
    public FragmentCBuilder fragmentComponentBuilder() {
        return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, self);
    }

    @Override
    public ViewCBuilder viewComponentBuilder() {
        return new ViewCBuilder(singletonCImpl);
    }
}
