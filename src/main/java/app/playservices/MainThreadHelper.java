/*
 * Holds an ApiExceptionMapper; mainInstance is a shared helper created with the main looper, and
 * only the mapper is kept in a field.
 */
package app.playservices;

import android.os.Looper;

public final class MainThreadHelper {
    public final ApiExceptionMapper taskSource;

    public static final MainThreadHelper mainInstance = new MainThreadHelper(new ApiExceptionMapper(), Looper.getMainLooper());

    public MainThreadHelper(ApiExceptionMapper taskSource, Looper mainLooper) {
        this.taskSource = taskSource;
    }
}
