/*
 * Plain Dialog that carries its view holder in an Object-typed field, so any code that uses
 * binding must cast it.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;

/** MainActivity's permission dialog; binding is its dialog_permission view holder (PermissionDialogBinding). */
public final class PermissionDialog extends Dialog {
    public Object binding;

    public PermissionDialog(Context context) {
        super(context);
    }
}
