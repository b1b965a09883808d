/*
 * Declares a Play services API client contract: connect and disconnect, state and error queries,
 * available features, scope-based account access, progress callbacks and a SeekBarListener
 * registration. Behavior lies entirely with implementers.
 */
package app.playservices;

import app.listeners.SeekBarListener;

import java.util.Set;

public interface ApiClient {
    void clear();

    void connect();

    void disconnect(String reason);

    void addCallback(com.google.android.gms.common.internal.BaseGmsClient.ConnectionProgressReportCallbacks callback);

    int getErrorCode();

    String getTokenId();

    com.google.android.gms.common.Feature[] getAvailableFeatures();

    boolean isConnected();

    boolean isConnecting();

    Set getScopes();

    void requestPermissions(com.google.android.gms.common.internal.IAccountAccessor target, Set scopes);

    boolean isReady();

    void setListener(SeekBarListener seekBarListener);
}
