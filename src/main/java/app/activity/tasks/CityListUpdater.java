/*
 * Runs as a two-argument suspend function. invoke builds a fresh instance through create, stores
 * the emitted list on it, then calls invokeSuspend directly with Unit as the resumed result.
 * invokeSuspend finishes without suspending and returns Unit.
 */
package app.activity.tasks;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import com.callanix.alarm.timer.activity.AddCityActivity;

import java.util.List;

import app.alarm.CityViewModel;
import app.alarm.ui.CityAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Coroutine body that hands a new city list to AddCityActivity's adapter and then replaces the
 * adapter's items with the CityViewModel's cities.
 */
public final class CityListUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set only by create; an instance made through the constructor alone leaves it null.
     */
    public Object cities;

    public final AddCityActivity activity;

    public CityListUpdater(final AddCityActivity addCityActivity, final Continuation continuation) {
        super(2, continuation);
        this.activity = addCityActivity;
    }

    @Override
    public final Object invoke(final Object o, final Object o1) {
        List list = (List) o;
        // A new instance per call keeps each emitted list separate from earlier ones.
        CityListUpdater cityListUpdater = (CityListUpdater) create(list, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        cityListUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        CityListUpdater cityListUpdater = new CityListUpdater(this.activity, continuation);
        cityListUpdater.cities = o;
        return cityListUpdater;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        // Rethrows if the value passed in represents a failure, before any adapter work.
        ResultKt.throwOnFailure(o);
        final List list = (List) this.cities;
        final AddCityActivity activity = this.activity;
        final CityAdapter adapter = activity.adapter;
        // A null adapter means it has not been assigned yet.
        // throwUninitializedPropertyAccessException always throws, so the throw null below is
        // never reached.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        adapter.submitList(list);
        final CityAdapter adapter2 = activity.adapter;
        if (adapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // The items field receives the view model's list, which need not be the list just
        // submitted; a null from getCities fails the checkNotNullParameter call.
        final List items = ((CityViewModel) activity.viewModel.getValue()).getCities();
        Intrinsics.checkNotNullParameter(items, "<set-?>");
        adapter2.items = items;
        return Unit.INSTANCE;
    }
}
