/*
 * Runnable with two modes chosen at construction. Mode 0 releases one use of a
 * ServiceConnectionManager and unbinds when none remain. Any other mode treats the target as a
 * DeathWatcher and detaches its owner's death recipient. It uses the base constructor without a
 * listener, so run drops any exception thrown in execute.
 */
package app.service;

import app.binder.DeathWatcher;

public final class DisconnectTask extends ExceptionReportingTask {
    public final int mode;
    public final Object target;

    public DisconnectTask(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void execute() {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                synchronized (((ServiceConnectionManager) target).lock) {
                    // Short-circuit evaluation keeps the count from going below zero. With 2 it
                    // becomes 1 and the connection stays open. With 1 it becomes 0 and the service
                    // is unbound. With 0 nothing is decremented and the unbind path runs.
                    if (((ServiceConnectionManager) this.target).connectionCount.get() <= 0 || ((ServiceConnectionManager) this.target).connectionCount.decrementAndGet() <= 0) {
                        ServiceConnectionManager manager = (ServiceConnectionManager) this.target;
                        // Unbinding happens only if a service is held, but clearState runs either
                        // way.
                        if (manager.service != null) {
                            manager.logger.i("Unbind from service.");
                            ServiceConnectionManager boundManager = (ServiceConnectionManager) this.target;
                            boundManager.context.unbindService(boundManager.serviceConnection);
                            ServiceConnectionManager resetManager = (ServiceConnectionManager) this.target;
                            resetManager.connected = false;
                            resetManager.service = null;
                            resetManager.serviceConnection = null;
                        }
                        ((ServiceConnectionManager) this.target).clearState();
                    } else {
                        ((ServiceConnectionManager) this.target).logger.i("Leaving the connection open for other ongoing calls.");
                    }
                }
                break;
            default:
                DeathWatcher watcher = (DeathWatcher) target;
                ServiceConnectionManager owner = (ServiceConnectionManager) watcher.owner;
                owner.logger.i("unlinkToDeath");
                // Detaches the death recipient before service is cleared, so service must still be
                // set here.
                owner.service.asBinder().unlinkToDeath(owner.deathRecipient, 0);
                ((ServiceConnectionManager) watcher.owner).service = null;
                ((ServiceConnectionManager) watcher.owner).connected = false;
                break;
        }
    }
}
