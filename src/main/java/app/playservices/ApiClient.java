package app.playservices;

import app.listeners.SeekBarListener;

import java.util.Set;

/**
 * A connection-style client. Connect and disconnect sit beside the isConnected and isConnecting
 * state queries.
 */
public interface ApiClient {
    void clear();

    void connect();

    void disconnect(String str);

    void addCallback(s2.d_2 callback);

    int getErrorCode();

    String getTokenId();

    p2.d_2[] getAvailableFeatures();

    boolean isConnected();

    boolean isConnecting();

    Set getScopes();

    void requestPermissions(s2.i target, Set set);

    boolean isReady();

    void setListener(SeekBarListener seekBarListener);
}
