/*
 * Keeps the shared state of the review-service connection: the bound service, its
 * ServiceConnection, a death recipient, a count of active users and the TaskCompletionSources that
 * are waiting for a connection. pendingConnections is guarded by lock, and connectionCount is
 * atomic. The other fields are plain fields with no synchronization.
 */
package app.service;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.logging.Logger;
import app.review.ReviewRequest;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Shared connection to the review service: callers count in (ConnectTask) and out
 * (DisconnectTask); the last one out unbinds.
 */
public final class ServiceConnectionManager {
    public final Object lock = new Object();
    public final List<TaskCompletionSource> pendingConnections = new ArrayList<>();
    public final AtomicInteger connectionCount = new AtomicInteger();
    public final Logger logger;
    public final Context context;
    public ServiceInterface service;
    public ServiceConnection serviceConnection;
    public boolean connected;
    public IBinder.DeathRecipient deathRecipient;

    public ServiceConnectionManager(Context context, Logger logger) {
        this.context = context;
        this.logger = logger;
    }

    /** Runs request now when the service is bound. */
    public static void handleRequest(ServiceConnectionManager manager, ReviewRequest request) {
        // The request runs on the caller's thread. While service is null, this method does not run
        // the request.
        if (manager.service != null) {
            request.run();
        }
    }

    /** Fails nothing further: drops the pending connections. */
    public final void clearState() {
        // The list is cleared under the same lock that guards it. The dropped sources are not
        // completed.
        synchronized (this.lock) {
            this.pendingConnections.clear();
        }
    }
}
