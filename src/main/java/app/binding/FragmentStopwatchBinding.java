/*
 * Stores seven views as public final fields and has no behavior of its own. Callers read them to
 * wire the three buttons, update the progress ring and both text displays, and fill the lap list.
 * Three parameters share the MaterialButton type and two share MaterialTextView, so swapped
 * arguments still compile and only show up as the wrong views at run time.
 */
package app.binding;

import androidx.recyclerview.widget.RecyclerView;

import com.callanix.alarm.timer.my_view.StopwatchProgressbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * The stopwatch tab's views (fragment_stopwatch, looked up by id in BindingFactory kind 12): the
 * Lap, Reset and Start/Pause buttons, the laps list, the progress ring and the two time displays
 * (main time and hundredths).
 */
public final class FragmentStopwatchBinding {
    public final MaterialButton lapButton;
    public final RecyclerView lapsRecyclerView;
    public final MaterialButton resetButton;
    public final MaterialButton startButton;
    public final StopwatchProgressbar progressBar;
    public final MaterialTextView mainDisplay;
    public final MaterialTextView subDisplay;

    public FragmentStopwatchBinding(MaterialButton lapButton, RecyclerView lapsRecyclerView,
            MaterialButton resetButton, MaterialButton startButton, StopwatchProgressbar progressBar,
            MaterialTextView mainDisplay, MaterialTextView subDisplay) {
        this.lapButton = lapButton;
        this.lapsRecyclerView = lapsRecyclerView;
        this.resetButton = resetButton;
        this.startButton = startButton;
        this.progressBar = progressBar;
        this.mainDisplay = mainDisplay;
        this.subDisplay = subDisplay;
    }
}
