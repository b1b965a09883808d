/*
 * Runnable that dismisses a Dialog when it runs; InterstitialLoadCallback posts one to close its
 * dialog 800 ms after an ad loads.
 */
package app.ads;

import android.app.Dialog;

public final class DialogDismisser implements Runnable {
    public final int kind;
    public final Dialog dialog;

    public DialogDismisser(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Every variant dismisses the dialog and ignores failures.
        switch (this.kind) {
            case 0:
                // Any exception from dismiss is caught here and only its message read, so the
                // posted task never passes it up to the looper.
                try {
                    this.dialog.dismiss();
                    return;
                } catch (Exception e) {
                    e.getMessage();
                    return;
                }
            default:
                try {
                    this.dialog.dismiss();
                    return;
                } catch (Exception e) {
                    e.getMessage();
                    return;
                }
        }
    }
}
