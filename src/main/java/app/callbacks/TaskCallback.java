/*
 * Removes a finished connection entry from a ServiceConnectionManager as soon as its task
 * completes, whatever the task's outcome.
 */
package app.callbacks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.service.ServiceConnectionManager;

/**
 * Completion listener of a pending connection (kind 16): once its task completes, the task source
 * leaves the owner's pending list.
 */
public final class TaskCallback implements OnCompleteListener {
    public final Object owner;
    public final int kind;
    public final Object payload;

    public TaskCallback(Object owner, int kind, Object payload) {
        this.owner = owner;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void onComplete(Task task) {
        // The cast assumes owner is a ServiceConnectionManager; any other owner throws
        // ClassCastException.
        ServiceConnectionManager manager = (ServiceConnectionManager) this.owner;
        // Holding manager.lock keeps this removal from interleaving with other code that touches
        // pendingConnections under the same lock.
        synchronized (manager.lock) {
            manager.pendingConnections.remove(this.payload);
        }
    }
}
