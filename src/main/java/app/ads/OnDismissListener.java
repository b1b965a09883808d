/*
 * Callback run by AppOpenAdCallback when an app-open ad closes or fails to show.
 */
package app.ads;

public interface OnDismissListener {
    void onDismiss();
}
