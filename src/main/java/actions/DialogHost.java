/*
 * Carries an activity, typed as Object, and an int kind; both are set once in the constructor and
 * are final.
 */
package actions;

/**
 * Holds the activity behind a dialog: MainActivity for the permission dialog's listeners (kind 26)
 * and for the rate dialog (kind 27).
 */
public final class DialogHost {
    public final Object activity;
    public final int kind;

    public DialogHost(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }
}
