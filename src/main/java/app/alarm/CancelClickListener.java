/*
 * Dialog click handler that ignores which button fired and only dismisses the dialog it is given.
 */
package app.alarm;

import android.content.DialogInterface;

/** Negative button of the "enable notifications in settings" dialog: closes the dialog. */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
