/*
 * onStateChanged receives every move between the search view's transition states and returns
 * without acting, so any pair of previous and new states is ignored.
 */
package app.activity.tasks;

import com.callanix.alarm.timer.activity.AddCityActivity;
import com.google.android.material.search.SearchView;

/**
 * Only stores the activity reference; added to the search view's transition listeners.
 */
public final class SearchTransitionListener implements SearchView.TransitionListener {
    public final AddCityActivity activity;

    public SearchTransitionListener(AddCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(SearchView searchView, SearchView.TransitionState previousState,
                               SearchView.TransitionState newState) {
    }
}
