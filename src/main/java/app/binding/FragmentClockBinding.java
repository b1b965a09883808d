package app.binding;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Same three views as FragmentAlarmBinding (button, Group, list), kept as a separate type; fields never
 * change.
 */
public final class FragmentClockBinding {
    public final FloatingActionButton fab;
    public final Group group;
    public final RecyclerView recyclerView;

    public FragmentClockBinding(FloatingActionButton fab2, Group group2, RecyclerView recyclerView2) {
        this.fab = fab2;
        this.group = group2;
        this.recyclerView = recyclerView2;
    }
}
