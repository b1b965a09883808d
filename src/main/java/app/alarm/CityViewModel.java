package app.alarm;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import app.dispatch.BaseCoroutine;
import app.dispatch.CoroutineBuilders;
import app.dispatch.DispatcherProvider;
import app.dispatch.DispatcherSet;
import app.dispatch.EagerCoroutine;
import app.dispatch.JobKey;
import app.dispatch.LazyCoroutine;
import app.dispatch.TaskDispatcher;
import buffers.ChannelFactory;
import buffers.OverflowPolicy;
import channels.BufferedStream;
import channels.LatestStream;
import channels.StreamFusion;
import city.CityDaoHolder;
import collections.CollectionUtils;
import coroutines.EmptyExecutionContext;
import coroutines.ExecutionContext;
import flow.FlowDefaults;
import flow.FlowOperator;
import flow.LatestTransform;
import flow.MutableState;
import flow.OperatorStream;
import flow.ReadOnlyState;
import flow.SharingJob;
import flow.SharingMode;
import flow.SharingModes;
import flow.Stream;
import flow.StreamOps;
import model.CityItem;
import support.ResultTuple;
import text.MatchGroupList;
import text.StringUtils;
import wrappers.StreamWrapper;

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

    public final MutableState searchQuery;
    public final ReadOnlyState cityStates;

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
            ResultTuple matched = !matcher.find(0) ? null : new ResultTuple(matcher, entry);
            if (matched != null) {
                String name = (String) ((MatchGroupList) matched.groupValues()).get(1);
                String path = (String) ((MatchGroupList) matched.groupValues()).get(2);
                String pathSegment = (String) CollectionUtils.elementOrNull(StringUtils.split(path, new String[]{"/"}));
                // A path that splits into no element still yields a city, with an empty path
                // segment.
                if (pathSegment == null) {
                    pathSegment = "";
                }

                cities.add(new CityItem(name, pathSegment, path));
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
        this.searchQuery = new MutableState("");

        // cityStates follows searchQuery: each query is mapped by CityQueryMapper on the
        // background dispatcher and the latest result is kept as state in the view model scope.
        FlowOperator operator = new FlowOperator(1);
        OperatorStream operatorStream = new OperatorStream(operator, this.searchQuery, null);
        Stream queryStream = StreamOps.adapt(new StreamWrapper(operatorStream, 11));
        CityQueryMapper queryMapper = new CityQueryMapper(this, null);
        int concurrency = FlowDefaults.concurrency;
        LatestTransform transform = new LatestTransform(queryMapper, null);
        EmptyExecutionContext emptyContext = EmptyExecutionContext.INSTANCE;
        LatestStream latestStream = new LatestStream(transform, queryStream, emptyContext, -2, 1);
        Stream resultStream = latestStream;
        TaskDispatcher dispatcher = DispatcherSet.background;
        // A dispatcher that carries a job is rejected with IllegalArgumentException before any
        // sharing is set up.
        if (dispatcher.get(JobKey.KEY) != null) {
            String message = ("Flow context cannot contain job in it. Had " + dispatcher).toString();
            throw new IllegalArgumentException(message);
        }
        // Fusion is applied only when the dispatcher differs from the empty context.
        if (!dispatcher.equals(emptyContext)) {
            resultStream = StreamFusion.fuse(latestStream, dispatcher, 0, 0, 6);
        }
        DispatcherProvider scope = ViewModelKt.getViewModelScope(this);
        SharingMode sharingMode = SharingModes.LAZY;
        ArrayList initialValue = new ArrayList<>();
        ChannelFactory.INSTANCE.getClass();
        OverflowPolicy overflowPolicy = OverflowPolicy.SUSPEND;
        ResultTuple sharingConfig;
        config: {
            // A BufferedStream whose operators can be dropped is shared from its upstream in its
            // own context. Any other stream is shared whole in the empty context.
            if (resultStream instanceof BufferedStream) {
                BufferedStream bufferedStream = (BufferedStream) resultStream;
                Stream upstream = bufferedStream.dropOperators();
                if (upstream != null) {
                    if (bufferedStream.capacity != -3) {}
                    ExecutionContext upstreamContext = bufferedStream.context;
                    sharingConfig = new ResultTuple(upstream, upstreamContext, 24, false);
                    break config;
                }
            }
            sharingConfig = new ResultTuple(resultStream, emptyContext, 24, false);
        }
        // The state starts as an empty list, and that is what cityStates shows until the first
        // query is mapped.
        MutableState state = new MutableState(initialValue);
        int startMode;
        // Only EAGER gives mode 1; the LAZY mode used here gives 4.
        if (sharingMode.equals(SharingModes.EAGER)) {
            startMode = 1;
        } else {
            startMode = 4;
        }
        Stream sharedUpstream = (Stream) sharingConfig.first;
        SharingJob sharingJob = new SharingJob(sharedUpstream, state, initialValue, null);
        ExecutionContext sharingContext = CoroutineBuilders.newContext(scope, (ExecutionContext) sharingConfig.second);
        BaseCoroutine coroutine;
        if (startMode == 2) {
            coroutine = new LazyCoroutine(sharingContext, sharingJob);
        } else {
            coroutine = new EagerCoroutine(sharingContext, true, 1);
        }
        coroutine.start(startMode, coroutine, sharingJob);
        this.cityStates = new ReadOnlyState(state);
    }
}
