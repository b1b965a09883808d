package actions;

/**
 * Merged holder of an activity for the permission dialog's listeners (MainActivity, kind 26) and
 * the rate dialog's callback (MainActivity, kind 27). Also met as permissions.PermissionAction,
 * hosts.ActivityRef and callbacks.DialogCallback.
 */
public final class DialogAction {
    public final Object activity;
    public final int kind;

    public DialogAction(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }
}
