/*
 * Turns a ResultReceiver callback into task completion by setting the result of the
 * TaskCompletionSource it was given to null.
 */
package app.review;

import com.google.android.gms.tasks.TaskCompletionSource;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

public final class InstallResultReceiver extends ResultReceiver {
    public final TaskCompletionSource completer;

    public InstallResultReceiver(Handler handler, TaskCompletionSource completer) {
        super(handler);
        this.completer = completer;
    }

    @Override // android.os.ResultReceiver
    public final void onReceiveResult(int resultCode, Bundle resultData) {
        // The result code and bundle are ignored; any result just completes the task.
        this.completer.setResult(null);
    }
}
