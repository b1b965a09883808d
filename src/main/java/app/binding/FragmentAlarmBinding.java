/*
 * A plain holder with no inflation or binding logic: whatever builds it passes in the three views,
 * and callers read the public final fields directly.
 */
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

    /**
     * No null checks; the arguments are stored as given.
     */
    public FragmentAlarmBinding(FloatingActionButton fab, Group group, RecyclerView recyclerView) {
        this.fab = fab;
        this.group = group;
        this.recyclerView = recyclerView;
    }
}
