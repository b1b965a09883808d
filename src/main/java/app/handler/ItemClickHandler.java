/*
 * Immutable holder of an owner object and an int kind, with no behavior of its own.
 */
package app.handler;

/**
 * Holder of the screen that owns a list's clicks: VibrationPickerActivity (kind 26, the vibration
 * list's listener) or AlarmUpdateActivity (a delete dialog's button).
 */
public final class ItemClickHandler {
    public final Object owner;
    public final int kind;

    public ItemClickHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
