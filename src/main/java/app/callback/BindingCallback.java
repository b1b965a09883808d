/*
 * Lets one listener class route clicks back to a binding, which tells the sources apart by the int
 * id.
 */
package app.callback;

/**
 * Receiver of a data-binding click: the binding that set the listener, told which view was clicked.
 */
public interface BindingCallback {
    void onViewEvent(int sourceId);
}
