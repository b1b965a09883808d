package app.activity.tasks;

import V3.u0_2;

import com.callanix.alarm.timer.activity.AddCityActivity;

import java.util.List;

import app.alarm.CityRepository;
import ui.CityAdapter;
import d5.Function2;
import e5.Intrinsics;
import S4.Unit;
import V4.Continuation;
import X4.SuspendLambda;

/**
 * Coroutine body that hands a new city list to AddCityActivity's adapter and then replaces the
 * adapter's items with the CityRepository's items.
 */
public final class CityListUpdater extends SuspendLambda implements Function2 {

    public Object cities;

    public final AddCityActivity activity;

    public CityListUpdater(final AddCityActivity addCityActivity, final Continuation continuation) {
        super(2, continuation);
        this.activity = addCityActivity;
    }

    @Override
    public final Object invoke(final Object o, final Object o1) {
        List list = (List) o;
        // Each call builds a fresh instance that holds this list, so overlapping calls never share
        // the cities field.
        CityListUpdater cityListUpdater = (CityListUpdater) i((Continuation) o1, list);
        Unit unit = Unit.a;
        cityListUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation i(final Continuation continuation, final Object o) {
        CityListUpdater cityListUpdater = new CityListUpdater(this.activity, continuation);
        cityListUpdater.cities = o;
        return cityListUpdater;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        u0_2.D(o);
        final List list = (List) this.cities;
        final AddCityActivity activity = this.activity;
        final CityAdapter adapter = activity.adapter;
        // The adapter must be assigned before this runs. Otherwise this branch throws instead of
        // updating the list.
        if (adapter == null) {
            Intrinsics.h("adapter");
            throw null;
        }
        adapter.j(list);
        final CityAdapter adapter2 = activity.adapter;
        if (adapter2 == null) {
            Intrinsics.h("adapter");
            throw null;
        }
        // These items come from the repository, not from the list passed in, so the two may
        // differ.
        final List items = ((CityRepository) activity.viewModel.a()).getItems();
        Intrinsics.e(items, "<set-?>");
        adapter2.items = items;
        return Unit.a;
    }
}
