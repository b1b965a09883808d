package app.alarm;

import app.dispatch.DispatcherProvider;
import binding.BindingAdapters;
import coroutines.Continuation;
import functions.Function2;
import lambdas.SuspendLambdaBase;
import lang.Unit;
import model.CityItem;
import text.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Returns all cities for a blank query, otherwise those whose name or path segment
 * contains the query, ignoring case.
 */
public final class SearchCitiesJob extends SuspendLambdaBase implements Function2 {
    public final String query;
    public final CityViewModel cityViewModel;

    public SearchCitiesJob(String query, CityViewModel cityViewModel, Continuation completion) {
        this.query = query;
        this.cityViewModel = cityViewModel;
        super(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        DispatcherProvider dispatcherProvider = (DispatcherProvider) scope;
        return ((SearchCitiesJob) create((Continuation) completion, dispatcherProvider)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new SearchCitiesJob(query, cityViewModel, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        BindingAdapters.throwOnFailure(result);
        String query = this.query;
        // A blank query returns the cached list itself, not a copy.
        boolean blank = StringUtils.isBlank(query);
        CityViewModel cityViewModel = this.cityViewModel;
        List matches;
        if (blank) {
            matches = cityViewModel.getCities();
        } else {
            Iterable cities = cityViewModel.getCities();
            ArrayList filtered = new ArrayList<>();
            for (Object element : cities) {
                CityItem city = (CityItem) element;
                // A city is kept when its name or its path segment contains the query, ignoring
                // case. Order is preserved, e.g. "par" matches "Paris".
                if (!StringUtils.contains(city.name, query, true) && !StringUtils.contains(city.pathSegment, query, true)) {
                    continue;
                }
                filtered.add(element);
            }
            matches = filtered;
        }
        return matches;
    }
}
