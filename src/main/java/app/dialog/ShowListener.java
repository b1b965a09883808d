/*
 * A show callback with an empty body, so showing the dialog triggers no extra work.
 */
package app.dialog;

import android.content.DialogInterface;

public final class ShowListener implements DialogInterface.OnShowListener {
    public ShowListener() {
    }
    @Override
    public void onShow(DialogInterface dialogInterface) {
    }
}
