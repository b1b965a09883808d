package app.binding;

import android.view.View;
import android.widget.TextClock;

import androidx.databinding.h_2;

import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract base holding a label and a TextClock. There is no model field to bind.
 */
public abstract class ClockTextBinding extends h_2 {
    public static final int DEFAULT_ID;
    public final TextClock clock;
    public final MaterialTextView label;

    static {
        DEFAULT_ID = 0;
    }

    public ClockTextBinding(View view, MaterialTextView materialTextView, TextClock textClock) {
        super(view, 0);
        this.label = materialTextView;
        this.clock = textClock;
    }
}
