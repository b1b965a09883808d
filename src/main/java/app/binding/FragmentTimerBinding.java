/*
 * A holder with no logic of its own: the creator passes the button, Group and RecyclerView, and
 * nothing reassigns them.
 */
package app.binding;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Same three views again (button, Group, list) for another layout. References are final once
 * constructed.
 */
public final class FragmentTimerBinding {
    public final FloatingActionButton fab;
    public final Group group;
    public final RecyclerView recyclerView;

    /**
     * Arguments are kept as given; a null view is stored without complaint.
     */
    public FragmentTimerBinding(FloatingActionButton fab, Group group, RecyclerView recyclerView) {
        this.fab = fab;
        this.group = group;
        this.recyclerView = recyclerView;
    }
}
