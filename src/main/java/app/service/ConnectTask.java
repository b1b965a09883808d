/*
 * Runnable that, under the manager's lock, registers a pending connection with
 * ServiceConnectionManager and passes the request on. Any exception thrown in execute goes to the
 * listener through the base class.
 */
package app.service;

import app.callbacks.TaskCallback;

import app.review.ReviewRequest;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ConnectTask extends ExceptionReportingTask {
    public final ReviewRequest request;
    public final ServiceConnectionManager manager;
    public final TaskCompletionSource completion;

    public ConnectTask(ServiceConnectionManager manager, TaskCompletionSource listener, TaskCompletionSource completion, ReviewRequest request) {
        super(listener);
        this.completion = completion;
        this.request = request;
        this.manager = manager;
    }

    @Override
    public void execute() {
        synchronized (this.manager.lock) {
            this.manager.pendingConnections.add(this.completion);
            TaskCallback callback = new TaskCallback(this.manager, 16, this.completion);
            this.completion.getTask().addOnCompleteListener(callback);
            // getAndIncrement returns the old count. From 0 it counts the first caller with no
            // log; from 1 or more it logs that a connection exists. In both cases the request is
            // still handed on.
            if (this.manager.connectionCount.getAndIncrement() > 0) {
                this.manager.logger.i("Already connected to the service.");
            }
            ServiceConnectionManager.handleRequest(this.manager, this.request);
        }
    }
}
