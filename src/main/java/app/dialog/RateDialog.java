/*
 * Builds a bottom-anchored rating dialog and keeps its five star icons in step with selectedCount.
 * The constructor checks every required child view, then wraps the buttons and stars in a
 * DialogRateBinding. It registers show and dismiss listeners, paints the stars through bindIcons
 * and shows itself. A single DialogClickListener of kind 5, built with the binding, handles every
 * star click, while the later and rate buttons use listeners of kinds 4 and 8.
 */
package app.dialog;

import kotlin.collections.CollectionsKt;

import androidx.viewbinding.ViewBindings;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.helper.widget.Flow;

import app.activity.tasks.MultiActionClickListener;
import app.alarm.ui.DialogClickListener;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Five-star picker dialog. The first selectedCount stars get the alternate icon, and submitButton
 * is dimmed while none are chosen.
 */
public final class RateDialog extends Dialog {
    public static final int DEFAULT_FLAG;
    /**
     * bindIcons needs 0 to 5. Above 5 overflows the icon array; a negative value leaves every star
     * at the default icon.
     */
    public int selectedCount;
    /**
     * Stored from the constructor without a null check, and never read by this class's own
     * methods.
     */
    public final actions.DialogHost host;

    static {
        // Because it is assigned in a static block, this is not a compile-time constant. Reading
        // it from the listeners therefore initialises this class.
        DEFAULT_FLAG = 0;
    }

    /**
     * Inflates, wires and shows the dialog during construction. A missing child view throws
     * NullPointerException naming its resource.
     */
    public RateDialog(Activity activity, actions.DialogHost host) {
        super(activity);
        // Only activity is checked; a null host is accepted.
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.host = host;
        // Inflated with no parent, so the window sizing done later decides the dialog's width and
        // height.
        View view = activity.getLayoutInflater().inflate(2131558465, null, false);
        // id holds the lookup in progress, so the final error names the absent view.
        int id = 2131362117;
        MaterialButton laterButton = ViewBindings.findChildViewById(view, 2131362117);
        if (laterButton != null) {
            id = 2131362263;
            MaterialButton rateButton = ViewBindings.findChildViewById(view, 2131362263);
            if (rateButton != null) {
                id = 2131362264;
                ImageView star1 = ViewBindings.findChildViewById(view, 2131362264);
                if (star1 != null) {
                    id = 2131362265;
                    ImageView star2 = ViewBindings.findChildViewById(view, 2131362265);
                    if (star2 != null) {
                        id = 2131362266;
                        ImageView star3 = ViewBindings.findChildViewById(view, 2131362266);
                        if (star3 != null) {
                            id = 2131362267;
                            ImageView star4 = ViewBindings.findChildViewById(view, 2131362267);
                            if (star4 != null) {
                                id = 2131362268;
                                ImageView star5 = ViewBindings.findChildViewById(view, 2131362268);
                                if (star5 != null) {
                                    // Lookups run in the order of the nested ifs, so only the
                                    // first missing view is reported even when several are absent.
                                    id = 2131362365;
                                    // Flow, title and subtitle are only required to exist; nothing
                                    // else uses them.
                                    Flow flow = ViewBindings.findChildViewById(view, 2131362365);
                                    if (flow != null) {
                                        id = 2131362449;
                                        MaterialTextView title = ViewBindings.findChildViewById(view, 2131362449);
                                        if (title != null) {
                                            id = 2131362463;
                                            MaterialTextView subtitle = ViewBindings.findChildViewById(view, 2131362463);
                                            if (subtitle != null) {
                                                // The root must be a FrameLayout, or this cast
                                                // throws ClassCastException before any listener is
                                                // set.
                                                final FrameLayout rootView = (FrameLayout) view;
                                                // The binding keeps the buttons and the five stars,
                                                // so bindIcons and the star listener can reach them
                                                // without new lookups; Flow and the two texts are
                                                // left out.
                                                layouts.DialogRateBinding binding = new layouts.DialogRateBinding(
                                                    rootView,
                                                    laterButton,
                                                    rateButton,
                                                    star1,
                                                    star2,
                                                    star3,
                                                    star4,
                                                    star5);
                                                setContentView(rootView);
                                                // Back presses and outside touches dismiss the
                                                // dialog, which also fires the DismissListener
                                                // registered below.
                                                setCancelable(true);
                                                setCanceledOnTouchOutside(true);
                                                // Registered before the show() at the end, so the
                                                // show callback fires for this first display.
                                                setOnShowListener(new ShowListener());
                                                setOnDismissListener(new DismissListener());
                                                // Icons are bound before show(), so the first frame
                                                // reflects selectedCount, which starts at 0.
                                                bindIcons(binding);
                                                // Kind 4 is given the activity as its payload, and
                                                // kind 8 only this dialog.
                                                laterButton.setOnClickListener(new DialogClickListener(this, 4, activity));
                                                rateButton.setOnClickListener(
                                                    new MultiActionClickListener(this, 8));
                                                // One shared listener instance serves all five stars
                                                // and receives the binding.
                                                DialogClickListener starClick =
                                                    new DialogClickListener(this, 5, binding);
                                                // Each star passes itself as the clicked View to the
                                                // same listener instance.
                                                star1.setOnClickListener(starClick);
                                                star2.setOnClickListener(starClick);
                                                star3.setOnClickListener(starClick);
                                                star4.setOnClickListener(starClick);
                                                star5.setOnClickListener(starClick);
                                                Window window = getWindow();
                                                if (window != null) {
                                                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                                    window.setBackgroundDrawableResource(android.R.color.transparent);
                                                    // BOTTOM gives a full-width,
                                                    // content-height sheet anchored to the screen
                                                    // bottom.
                                                    window.setGravity(Gravity.BOTTOM);
                                                }
                                                // Because the dialog shows itself in the
                                                // constructor, callers get a visible dialog as soon
                                                // as it is built.
                                                show();
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Names the first view whose lookup failed, using the resource name of the last id
        // assigned.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Redraws stars from selectedCount. Slots below it get drawable 2131231043, the rest
     * 2131231054. For example, 3 marks stars 1 to 3.
     */
    public final void bindIcons(layouts.DialogRateBinding b) {
        // Builds the full icon list first and then applies it in a single pass over the views.
        int[] resources = new int[5];
        // Five slots match the five star views; the length does not depend on selectedCount.
        for (int i = 0; i < 5; i = i + 1) {
            resources[i] = 2131231054;
        }

        // selectedCount above 5 throws ArrayIndexOutOfBoundsException here.
        for (int i = 0; i < this.selectedCount; i = i + 1) {
            resources[i] = 2131231043;
        }

        // Order must stay star1 to star5 to line up with resources[].
        ImageView[] imageViews = new ImageView[]{(ImageView) b.star1, (ImageView) b.star2, (ImageView) b.star3, (ImageView) b.star4, (ImageView) b.star5};
        int i = 0;
        // tmp holds the current slot before the counter advances, which pairs each view with
        // resources[tmp]. The negative branch can only run on int overflow, and that cannot happen
        // with five views.
        for (Object view : CollectionsKt.listOf(imageViews)) {
            int tmp = i;
            i = i + 1;
            if (tmp < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ((ImageView) view).setImageResource(resources[tmp]);
        }

        // Only alpha changes here; submitButton is not disabled when no star is selected.
        float iconAlpha = this.selectedCount > 0 ? 1.0f : 0.5f;
        b.submitButton.setAlpha(iconAlpha);
    }
}
