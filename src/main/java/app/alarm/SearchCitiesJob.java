/*
 * Filters the city list for one search query as a coroutine body. Each query gets its own job
 * instance through create, and invokeSuspend returns the resulting list directly, which invoke
 * then passes back to its caller.
 */
package app.alarm;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import app.model.CityModel;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Returns all cities for a blank query, otherwise those whose name or path segment
 * contains the query, ignoring case.
 */
public final class SearchCitiesJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String query;
    public final CityViewModel cityViewModel;

    public SearchCitiesJob(String query, CityViewModel cityViewModel, Continuation completion) {
        super(2, completion);
        this.query = query;
        this.cityViewModel = cityViewModel;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope dispatcherProvider = (CoroutineScope) scope;
        // The list computed by the body is the return value here, not Unit.
        return ((SearchCitiesJob) create(dispatcherProvider, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SearchCitiesJob(query, cityViewModel, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        String query = this.query;
        // isBlank also treats whitespace-only queries such as "  " as blank.
        boolean blank = StringsKt.isBlank(query);
        CityViewModel cityViewModel = this.cityViewModel;
        List matches;
        if (blank) {
            // Returns the view model's cached list object itself rather than a copy; getCities
            // parses the resource only while that cache is empty.
            matches = cityViewModel.getCities();
        } else {
            Iterable cities = cityViewModel.getCities();
            ArrayList filtered = new ArrayList<>();
            for (Object element : cities) {
                CityModel city = (CityModel) element;
                // A city is kept when either its title or its subtitle contains the query,
                // ignoring case: the query "par" keeps a title "Paris".
                if (!StringsKt.contains(city.title, query, true) && !StringsKt.contains(city.subtitle, query, true)) {
                    continue;
                }
                filtered.add(element);
            }
            matches = filtered;
        }
        return matches;
    }
}
