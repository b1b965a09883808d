/*
 * Callbacks for a connection that is established, or suspended with a cause code.
 */
package app.playservices;

public interface ConnectionCallbacks {
    void onConnected();

    void onConnectionSuspended(int cause);
}
