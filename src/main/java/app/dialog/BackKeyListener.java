package app.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;

import kotlin.jvm.internal.Intrinsics;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final DeleteDialog dialog;
    public final Activity activity;

    public BackKeyListener(DeleteDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        boolean handled = false;
        Intrinsics.checkNotNullParameter(this.dialog, "this$0");
        Intrinsics.checkNotNullParameter(this.activity, "$activity");
        // Acts only on key-down of BACK (action 0 ACTION_DOWN, keycode 4 KEYCODE_BACK). Other
        // events return false, so default handling still runs.
        if (keyEvent.getAction() == 0 && i == 4) {
            this.dialog.dismiss();
            // Closing the dialog also finishes the host activity.
            this.activity.finish();
            handled = true;
        }
        return handled;
    }
}
