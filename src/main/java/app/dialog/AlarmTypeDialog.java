package app.dialog;

import androidx.viewbinding.ViewBindings;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.activity.tasks.MultiActionClickListener;
import app.alarm.ui.DialogClickListener;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class AlarmTypeDialog extends Dialog {
    /**
     * Inflates, wires and shows the dialog during construction. A missing child view throws
     * NullPointerException naming its resource.
     */
    public AlarmTypeDialog(android.app.Activity activity, String str, final holders.ValueHolder valueHolder) {
        super(activity);
        View inflate = activity.getLayoutInflater().inflate(2131558458, null, false);
        // i holds the id being looked up, so the final error names the view that was absent.
        int i = 2131361935;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, 2131361935);
        if (materialButton != null) {
            i = 2131361988;
            MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(inflate, 2131361988);
            if (materialButton2 != null) {
                i = 2131362005;
                // This child is only required to exist; it is not used afterwards.
                if (ViewBindings.findChildViewById(inflate, 2131362005) != null) {
                    i = 2131362449;
                    TextView textView = (MaterialTextView) ViewBindings.findChildViewById(inflate, 2131362449);
                    if (textView != null) {
                        i = 2131362463;
                        TextView textView2 = (MaterialTextView) ViewBindings.findChildViewById(inflate, 2131362463);
                        if (textView2 != null) {
                            FrameLayout frameLayout = (FrameLayout) inflate;
                            setContentView(frameLayout);
                            setCancelable(true);
                            setCanceledOnTouchOutside(true);
                            materialButton2.setOnClickListener(new DialogClickListener(this, 1, valueHolder));
                            materialButton.setOnClickListener(new MultiActionClickListener(this, 4));
                            // str must be non-null. Only "alarm" and "clock" set texts; anything
                            // else keeps the layout's texts.
                            if (str.equals("alarm")) {
                                textView2.setText(activity.getResources().getString(2131952045));
                                textView.setText(activity.getResources().getString(2131952044));
                            } else if (str.equals("clock")) {
                                textView2.setText(activity.getResources().getString(2131952047));
                                textView.setText(activity.getResources().getString(2131952046));
                            }
                            Window window = getWindow();
                            if (window != null) {
                                // Full width with content height (-1 MATCH_PARENT, -2
                                // WRAP_CONTENT), centred by gravity 17 (CENTER).
                                window.setLayout(-1, -2);
                                // With a transparent window background, only the inflated layout's
                                // own background is drawn.
                                window.setBackgroundDrawableResource(android.R.color.transparent);
                                window.setGravity(17);
                            }
                            show();
                            return;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * This constructor neither inflates a layout nor shows the dialog.
     */
    public AlarmTypeDialog(Context context) {
        super(context);
    }
}
