/*
 * Serves as both a window-insets listener and a task-completion listener. The id is stored but
 * neither callback reads it, and onComplete does nothing with the finished task.
 */
package app.activity.tasks;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Merged listener (id picks the job). 28: pads the ring screen's root by the system bars, to go
 * with edge-to-edge drawing. 27: end of the in-app review flow, nothing more to do.
 */
public final class MergedListener implements OnApplyWindowInsetsListener, OnCompleteListener {
    public final int id;

    public MergedListener(int id) {
        this.id = id;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // Padding is replaced, not added: with a 24px status bar and no other bars, any padding
        // from the layout becomes 0, 24, 0, 0.
        v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }

    @Override
    public void onComplete(Task task) {
    }
}
