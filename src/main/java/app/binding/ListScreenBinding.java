package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.h_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Abstract base for the list screen. It holds final view references only and, unlike
 * RepeatDaysBinding, no model field.
 */
public abstract class ListScreenBinding extends h_2 {
    public static final int DEFAULT_ID;
    public final MaterialButton actionButton;
    public final ImageView icon;
    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;
    public final SwitchCompat toggle;

    static {
        DEFAULT_ID = 0;
    }

    public ListScreenBinding(View view, ImageView imageView, ConstraintLayout constraintLayout, RecyclerView recyclerView2, MaterialButton materialButton, SwitchCompat switchCompat) {
        super(view, 0);
        this.icon = imageView;
        this.rootLayout = constraintLayout;
        this.recyclerView = recyclerView2;
        this.actionButton = materialButton;
        this.toggle = switchCompat;
    }
}
