package app.activity.tasks;

import com.callanix.alarm.timer.activity.AddCityActivity;
import com.google.android.material.search.SearchView;

/**
 * Only stores the activity reference; added to the search view's transition listeners.
 */
public final class AddCityHolder implements SearchView.TransitionListener {
    public final AddCityActivity activity;

    public AddCityHolder(AddCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(SearchView searchView, SearchView.TransitionState previousState,
                               SearchView.TransitionState newState) {
    }
}
