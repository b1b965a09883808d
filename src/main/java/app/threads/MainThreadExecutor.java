package app.threads;

import androidx.arch.core.executor.TaskExecutor;

import android.os.Looper;

public final class MainThreadExecutor extends TaskExecutor {
    public static final SwitchingExecutor DIRECT_EXECUTOR = new SwitchingExecutor(0);
    public static volatile MainThreadExecutor instance;
    public final HandlerFactory handlerHolder = new HandlerFactory();

    /**
     * Double-checked lazy singleton. The volatile field makes the constructed instance visible to
     * every thread that reads it.
     */
    public static MainThreadExecutor getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (MainThreadExecutor.class) {
            if (instance == null) {
                instance = new MainThreadExecutor();
            }
        }
        return instance;
    }

    public final void postToMain(Runnable runnable) {
        HandlerFactory handlerFactory = this.handlerHolder;
        // The main-thread handler is created lazily and at most once. The check is repeated under
        // the factory's lock.
        if (handlerFactory.mainHandler == null) {
            synchronized (handlerFactory.lock) {
                if (handlerFactory.mainHandler == null) {
                    handlerFactory.mainHandler = HandlerFactory.createHandler(Looper.getMainLooper());
                }
            }
        }
        handlerFactory.mainHandler.post(runnable);
    }

    @Override
    public void executeOnDiskIO(Runnable runnable) {
        this.handlerHolder.executeOnDiskIO(runnable);
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        postToMain(runnable);
    }

    @Override
    public boolean isMainThread() {
        return this.handlerHolder.isMainThread();
    }
}
