/*
 * Turns a failed Play services Status into an ApiException that carries that Status.
 */
package app.playservices;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.StatusExceptionMapper;

/**
 * Maps a failed Status to the ApiException carrying it.
 */
public final class ApiExceptionMapper implements StatusExceptionMapper {
    @Override
    public Exception getException(Status status) {
        return new ApiException(status);
    }
}
