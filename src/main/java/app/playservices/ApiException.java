package app.playservices;

import com.google.android.gms.common.api.Status;

public class ApiException extends Exception {
    public final Status status;

    public ApiException(Status status) {
        // The message joins status.t and status.u with ": ", and uses empty text when u is null.
        super(status.t + ": " + (status.u == null ? "" : status.u));
        this.status = status;
    }
}
