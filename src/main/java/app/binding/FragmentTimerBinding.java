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

    public FragmentTimerBinding(FloatingActionButton fab2, Group group2, RecyclerView recyclerView2) {
        this.fab = fab2;
        this.group = group2;
        this.recyclerView = recyclerView2;
    }
}
