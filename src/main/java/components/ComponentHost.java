/*
 * Lets a caller reach a Task without knowing the holder's class.
 */
package components;

/** Holder of a Task (FragmentUtils.beginTransaction). */
public interface ComponentHost {
    Task getTask();
}
