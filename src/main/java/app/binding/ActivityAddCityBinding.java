/*
 * Base binding for a screen with a search view, a results RecyclerView, two image buttons, a root
 * ConstraintLayout and a Group. It only stores the views; a subclass supplies the rebinding logic.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.search.SearchView;

/**
 * Holds the search screen's views. The constructor takes them in a different order than the fields
 * are declared, so callers must follow the parameter order, not the field order.
 */
public abstract class ActivityAddCityBinding extends ViewDataBinding {
    public static final int NONE = 0;
    public final ImageView searchButton;
    public final ConstraintLayout rootLayout;
    public final ImageView backButton;
    public final RecyclerView resultsList;
    public final SearchView searchView;
    public final Group topGroup;

    public ActivityAddCityBinding(View root, ImageView backButton, ConstraintLayout rootLayout,
            RecyclerView resultsList, ImageView searchButton, SearchView searchView, Group topGroup) {
        // No binding component is passed, and the 0 reserves no observable local fields, so
        // nothing here is watched for changes.
        super((Object) null, root, 0);
        this.backButton = backButton;
        this.rootLayout = rootLayout;
        this.resultsList = resultsList;
        this.searchButton = searchButton;
        this.searchView = searchView;
        this.topGroup = topGroup;
    }
}
