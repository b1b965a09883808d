/*
 * Two-step contract: a state check and a start, both without arguments or result.
 */
package components;

/** A unit of work that checks its state and starts (FragmentUtils.beginTransaction / finishSession). */
public interface Task {
    void checkState();

    void start();
}
