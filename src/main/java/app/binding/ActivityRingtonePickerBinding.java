/*
 * Groups the ringtone picker's five views into final fields, set once by the constructor.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * The ringtone picker's views (activity_ringtone_picker, looked up by id in BindingFactory kind 5).
 */
public final class ActivityRingtonePickerBinding {
    public final ConstraintLayout rootView;
    public final ImageView backButton;
    public final FrameLayout bannerContainer;
    /**
     * Only the RecyclerView reference is held; nothing here sets its adapter or layout manager.
     */
    public final RecyclerView ringtoneList;
    public final MaterialButton doneButton;

    /**
     * Arguments are stored in parameter order with no checks, so a null view passed here stays
     * null in its field.
     */
    public ActivityRingtonePickerBinding(ConstraintLayout rootView, ImageView backButton,
            FrameLayout bannerContainer, RecyclerView ringtoneList, MaterialButton doneButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.bannerContainer = bannerContainer;
        this.ringtoneList = ringtoneList;
        this.doneButton = doneButton;
    }
}
