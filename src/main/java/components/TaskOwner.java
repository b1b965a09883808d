/*
 * Pairs the worker a session runs with the call that ends its work.
 */
package components;

/** Owner of a worker Task that it finishes (FragmentUtils.finishSession). */
public interface TaskOwner {
    Task getWorker();

    void finishWork();
}
