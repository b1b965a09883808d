/*
 * Bridges a Play services Task's success callback to a Kotlin function: the result goes to the
 * function unchecked and untouched, and kind is stored but plays no part.
 */
package listeners;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/** Task success listener that hands the result to a function (kind 15: the app-update info). */
public final class ListenerAdapter implements OnSuccessListener {
    public final Function1 function;
    public final int kind;

    public ListenerAdapter(Function1 function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        function.invoke(result);
    }
}
