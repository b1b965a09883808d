/*
 * Closes both the dialog and its host activity when the back key goes down while the dialog
 * receives keys, and consumes that key-down.
 */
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
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        boolean handled = false;
        // Both fields must be non-null; a null one throws here, before the key event is examined.
        Intrinsics.checkNotNullParameter(this.dialog, "this$0");
        Intrinsics.checkNotNullParameter(this.activity, "$activity");
        // Acts only on key-down of BACK. Other events return false, so default handling still runs.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            this.dialog.dismiss();
            this.activity.finish();
            // Returning true consumes the key-down, so the dialog's own back handling does not
            // also run for it.
            handled = true;
        }
        return handled;
    }
}
