package app.binding;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds a floating action button, a constraint Group and a RecyclerView, all fixed at
 * construction.
 */
public final class FragmentAlarmBinding {
    public final FloatingActionButton fab;
    public final Group group;
    public final RecyclerView recyclerView;

    public FragmentAlarmBinding(FloatingActionButton fab2, Group group2, RecyclerView recyclerView2) {
        this.fab = fab2;
        this.group = group2;
        this.recyclerView = recyclerView2;
    }
}
