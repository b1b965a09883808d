/*
 * A plain holder with no inflate or rebind logic; the creator supplies the button, Group and list,
 * and users read the fields directly.
 */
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

    /**
     * Stores the arguments as given, without checking for null.
     */
    public FragmentClockBinding(FloatingActionButton fab, Group group, RecyclerView recyclerView) {
        this.fab = fab;
        this.group = group;
        this.recyclerView = recyclerView;
    }
}
