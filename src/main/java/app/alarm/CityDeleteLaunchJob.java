/*
 * Coroutine body that, when run, starts a CityDeleteJob as a separate coroutine and completes at
 * once. invoke builds a fresh instance through create, with the same view model and city and the
 * given continuation, then runs that instance's invokeSuspend directly. Because the delete is
 * launched in the view model's scope, it is bound to that scope's lifetime rather than to the
 * coroutine that ran this job.
 */
package app.alarm;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;
import kotlin.ResultKt;
import city.CityEntity;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

/**
 * Launches a {@link CityDeleteJob} in the view model scope on the background dispatcher.
 */
public final class CityDeleteLaunchJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CityViewModel cityViewModel;
    public final CityEntity city;

    public CityDeleteLaunchJob(CityViewModel cityViewModel, CityEntity city, Continuation completion) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, completion);
        this.cityViewModel = cityViewModel;
        this.city = city;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope dispatcherProvider = (CoroutineScope) scope;
        CityDeleteLaunchJob job = (CityDeleteLaunchJob) create(dispatcherProvider, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CityDeleteLaunchJob(cityViewModel, city, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here, before anything is launched.
        ResultKt.throwOnFailure(result);
        CityViewModel cityViewModel = this.cityViewModel;
        // Launched in the view model's scope on the background dispatcher; this job returns
        // without waiting for it to finish.
        BuildersKt.launch(ViewModelKt.getViewModelScope(cityViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new CityDeleteJob(cityViewModel, city, null));
        return Unit.INSTANCE;
    }
}
