/*
 * Supplies one process-wide TaskExecutor that forwards every call to a single DefaultTaskExecutor
 * it owns. Disk work goes to that executor's thread pool, and main-thread posts go to its lazily
 * created main-looper handler. The main-thread check compares against the main looper's thread.
 * Callers reach the shared instance only through getInstance.
 */
package app.threads;

import androidx.arch.core.executor.TaskExecutor;

import android.os.Looper;

public final class ArchTaskExecutor extends TaskExecutor {
    public static final SwitchingExecutor IO_THREAD_EXECUTOR = new SwitchingExecutor(0);
    public static volatile ArchTaskExecutor instance;
    public final DefaultTaskExecutor defaultTaskExecutor = new DefaultTaskExecutor();

    /**
     * Double-checked lazy singleton. The volatile field makes the constructed instance visible to
     * every thread that reads it.
     */
    public static ArchTaskExecutor getInstance() {
        // Fast path: once the instance is set, no lock is taken.
        if (instance != null) {
            return instance;
        }
        synchronized (ArchTaskExecutor.class) {
            if (instance == null) {
                instance = new ArchTaskExecutor();
            }
        }
        return instance;
    }

    public final void postToMain(Runnable runnable) {
        // This works on the executor's own lock and mainHandler field, so it and
        // DefaultTaskExecutor.postToMainThread share one handler and never create two.
        DefaultTaskExecutor executor = this.defaultTaskExecutor;
        // The main-thread handler is created lazily and at most once. The check is repeated under
        // the executor's lock.
        if (executor.mainHandler == null) {
            synchronized (executor.lock) {
                if (executor.mainHandler == null) {
                    executor.mainHandler = DefaultTaskExecutor.createHandler(Looper.getMainLooper());
                }
            }
        }
        executor.mainHandler.post(runnable);
    }

    @Override
    public void executeOnDiskIO(Runnable runnable) {
        this.defaultTaskExecutor.executeOnDiskIO(runnable);
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        postToMain(runnable);
    }

    @Override
    public boolean isMainThread() {
        return this.defaultTaskExecutor.isMainThread();
    }
}
