/*
 * Forwards text edits into a view model. Only onTextChanged acts, and only for kind 1, where the
 * new text becomes the city search query of AddCityActivity; other kinds and the before/after
 * callbacks do nothing.
 */
package text;

import android.text.Editable;
import android.text.TextWatcher;

import app.alarm.CityViewModel;
import com.callanix.alarm.timer.activity.AddCityActivity;

/**
 * TextWatcher by kind. Kind 1: AddCityActivity's search box; each change of the text becomes the
 * city view model's search query.
 */
public final class TextWatcherAdapter implements TextWatcher {
    public final Object owner;
    public final int kind;

    public TextWatcherAdapter(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (kind == 1) {
            CityViewModel viewModel = (CityViewModel) ((AddCityActivity) owner).viewModel.getValue();
            // Every change sets the query, so clearing the box sets an empty string.
            viewModel.searchQuery.setValue(String.valueOf(s));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
