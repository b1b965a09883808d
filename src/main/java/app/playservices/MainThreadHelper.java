package app.playservices;

import android.os.Looper;

/**
 * Holds one task source. mainInstance is created once, when the class loads.
 */
public final class MainThreadHelper {
    public final f3.i taskSource;

    public static final MainThreadHelper mainInstance = new MainThreadHelper(new f3.i(), Looper.getMainLooper());

    public MainThreadHelper(f3.i taskSource, Looper mainLooper) {
        this.taskSource = taskSource;
    }
}
