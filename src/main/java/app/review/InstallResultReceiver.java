package app.review;

import tasks.Completer;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

public final class InstallResultReceiver extends ResultReceiver {
    public final Completer completer;

    public InstallResultReceiver(Handler handler, Completer completer) {
        super(handler);
        this.completer = completer;
    }

    @Override // android.os.ResultReceiver
    public final void onReceiveResult(int i, Bundle bundle) {
        this.completer.setResult(null);
    }
}
