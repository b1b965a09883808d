/*
 * Builds and shows a dialog with delete and cancel buttons whose title and message depend on the
 * item type. The first constructor checks each required child of the inflated layout in turn. It
 * then wires the delete button to a DialogClickListener that carries the value holder and the
 * cancel button to a MultiActionClickListener, sets the texts, sizes the window and shows the
 * dialog. A failed lookup falls through the nested ifs to a single NullPointerException.
 */
package app.dialog;

import androidx.viewbinding.ViewBindings;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.activity.tasks.MultiActionClickListener;
import app.alarm.ui.DialogClickListener;

import com.google.android.material.button.MaterialButton;

/**
 * Both constructors produce a plain Dialog; only the Activity constructor builds and shows
 * content.
 */
public final class DeleteDialog extends Dialog {
    /**
     * Inflates, wires and shows the dialog during construction. A missing child view throws
     * NullPointerException naming its resource.
     */
    public DeleteDialog(android.app.Activity activity, String itemType, final holders.ValueHolder valueHolder) {
        super(activity);
        // Inflated with a null parent, so the root's layout params are not applied; the window
        // layout set further down decides the size.
        View view = activity.getLayoutInflater().inflate(2131558458, null, false);
        // missingId holds the id being looked up, so the final error names the view that was absent.
        int missingId = 2131361935;
        MaterialButton cancelButton = ViewBindings.findChildViewById(view, 2131361935);
        if (cancelButton != null) {
            missingId = 2131361988;
            MaterialButton deleteButton = ViewBindings.findChildViewById(view, 2131361988);
            if (deleteButton != null) {
                missingId = 2131362005;
                // This child is only required to exist; it is not used afterwards.
                if (ViewBindings.findChildViewById(view, 2131362005) != null) {
                    missingId = 2131362449;
                    TextView messageText = ViewBindings.findChildViewById(view, 2131362449);
                    if (messageText != null) {
                        missingId = 2131362463;
                        TextView titleText = ViewBindings.findChildViewById(view, 2131362463);
                        if (titleText != null) {
                            // The cast requires the layout's root to be a FrameLayout; any other
                            // root throws ClassCastException.
                            FrameLayout frameLayout = (FrameLayout) view;
                            setContentView(frameLayout);
                            // Back and an outside touch both cancel the dialog without invoking
                            // either button listener.
                            setCancelable(true);
                            setCanceledOnTouchOutside(true);
                            // Each listener gets this dialog plus a kind number: 1 for delete,
                            // which also carries valueHolder, and 4 for cancel. What each kind
                            // does is decided in those listener classes.
                            deleteButton.setOnClickListener(new DialogClickListener(this, 1, valueHolder));
                            cancelButton.setOnClickListener(new MultiActionClickListener(this, 4));
                            // itemType must be non-null. Only "alarm" and "clock" set texts; anything
                            // else keeps the layout's texts.
                            if (itemType.equals("alarm")) {
                                titleText.setText(activity.getResources().getString(2131952045));
                                messageText.setText(activity.getResources().getString(2131952044));
                            } else if (itemType.equals("clock")) {
                                titleText.setText(activity.getResources().getString(2131952047));
                                messageText.setText(activity.getResources().getString(2131952046));
                            }
                            Window window = getWindow();
                            if (window != null) {
                                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                // With a transparent window background, only the inflated layout's
                                // own background is drawn.
                                window.setBackgroundDrawableResource(android.R.color.transparent);
                                window.setGravity(Gravity.CENTER);
                            }
                            // show() runs inside the constructor, so a caller gets a dialog that
                            // is already visible and needs no further call.
                            show();
                            return;
                        }
                    }
                }
            }
        }
        // getResourceName turns missingId into its resource name for the message; for example, a
        // missing title view reports the name of the last id tried.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * This constructor neither inflates a layout nor shows the dialog.
     */
    public DeleteDialog(Context context) {
        super(context);
    }
}
