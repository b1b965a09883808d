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
    public final ImageView clearButton;
    public final ConstraintLayout rootLayout;
    public final ImageView searchIcon;
    public final RecyclerView resultsList;
    public final SearchView searchView;
    public final Group emptyGroup;

    public ActivityAddCityBinding(View root, ImageView searchIcon, ConstraintLayout rootLayout,
            RecyclerView resultsList, ImageView clearButton, SearchView searchView, Group emptyGroup) {
        super((Object) null, root, 0);
        this.searchIcon = searchIcon;
        this.rootLayout = rootLayout;
        this.resultsList = resultsList;
        this.clearButton = clearButton;
        this.searchView = searchView;
        this.emptyGroup = emptyGroup;
    }
}
