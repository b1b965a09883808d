/*
 * Empty interface that declares no methods or constants.
 */
package app.activity.tasks;

public interface MarkerInterface {
}
