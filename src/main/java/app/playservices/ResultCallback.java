/*
 * Single-method callback that receives a ConnectionResult.
 */
package app.playservices;

public interface ResultCallback {
    void onResult(com.google.android.gms.common.ConnectionResult result);
}
