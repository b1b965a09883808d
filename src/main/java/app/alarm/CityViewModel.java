package app.alarm;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import app.model.CityModel;
import city.CityDaoHolder;
import com.callanix.alarm.timer.R;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds the city list loaded from resources and the search query state.
 */
public final class CityViewModel extends ViewModel {

    public final Context appContext;
    public final CityDaoHolder cityRepository;

    public ArrayList cities;

    public final MutableStateFlow searchQuery;
    public final StateFlow cityStates;

    // Parses entries of the form "...=name|path" once and caches the result.
    public final List getCities() {
        // The cache counts as filled only when non-empty, so entries that yield no city are parsed
        // again on every call.
        if (!this.cities.isEmpty()) {
            return this.cities;
        }
        ArrayList cities = new ArrayList<>();
        String[] strings = this.appContext.getResources().getStringArray(R.array.city_entries);
        for (String entry : strings) {
            // Name is the text from the first "=" up to the next "|", and path is the rest, e.g.
            // "k=Paris|Europe/Paris" gives "Paris" and "Europe/Paris". Entries without both signs
            // are skipped.
            Pattern cityPattern = Pattern.compile("=(.*?)\\|(.*?)$");
            Matcher matcher = cityPattern.matcher(entry);
            Matcher matched = !matcher.find(0) ? null : matcher;
            if (matched != null) {
                String name = matched.group(1);
                String path = matched.group(2);
                String pathSegment = CollectionsKt.firstOrNull(StringsKt.split(path, new String[]{"/"}, false, 0));
                // A path that splits into no element still yields a city, with an empty path
                // segment.
                if (pathSegment == null) {
                    pathSegment = "";
                }

                cities.add(new CityModel(name, pathSegment, path));
            }
        }

        cities.size();
        this.cities = cities;
        return cities;
    }

    public CityViewModel(Context context, CityDaoHolder cityRepository) {
        super();
        this.appContext = context;
        this.cityRepository = cityRepository;
        this.cities = new ArrayList<>();
        this.searchQuery = StateFlowKt.MutableStateFlow("");

        // cityStates follows searchQuery: each query is mapped by CityQueryMapper on the
        // background dispatcher and the latest result is kept as state in the view model scope,
        // starting as an empty list.
        this.cityStates = FlowKt.stateIn(FlowKt.flowOn(FlowKt.mapLatest(this.searchQuery, new CityQueryMapper(this, null)), Dispatchers.getIO()),
                ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getLazily(), new ArrayList<>());
    }
}
