/*
 * A dismiss callback with an empty body, so dismissing the dialog triggers no extra work.
 */
package app.dialog;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public DismissListener() {
    }
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
    }
}
