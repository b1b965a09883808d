package app.alarm;

import androidx.lifecycle.ViewModelKt;
import app.dispatch.CoroutineBuilders;
import app.dispatch.DispatcherProvider;
import app.dispatch.DispatcherSet;
import binding.BindingAdapters;
import city.CityEntity;
import coroutines.Continuation;
import functions.Function2;
import lambdas.SuspendLambdaBase;
import lang.Unit;

/**
 * Launches a {@link RingtoneDeleteJob} in the view model scope on the background dispatcher.
 */
public final class LoadCitiesJob extends SuspendLambdaBase implements Function2 {
    public final CityViewModel cityViewModel;
    public final CityEntity cityStore;

    public LoadCitiesJob(CityViewModel cityViewModel, CityEntity cityStore, Continuation completion) {
        this.cityViewModel = cityViewModel;
        this.cityStore = cityStore;
        super(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        DispatcherProvider dispatcherProvider = (DispatcherProvider) scope;
        LoadCitiesJob job = (LoadCitiesJob) create((Continuation) completion, dispatcherProvider);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new LoadCitiesJob(cityViewModel, cityStore, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        BindingAdapters.throwOnFailure(result);
        CityViewModel cityViewModel = this.cityViewModel;
        // Launched in the view model's scope on the background dispatcher; this job returns
        // without waiting for it to finish.
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(cityViewModel), DispatcherSet.background, 0, new RingtoneDeleteJob(cityViewModel, cityStore, null), 2);
        return Unit.INSTANCE;
    }
}
