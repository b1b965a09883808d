/*
 * Runs background work on a fixed pool of named threads and posts work to the main thread through
 * a handler built on first use. createHandler prefers an asynchronous handler, whose messages are
 * not held back by sync barriers, and falls back to an ordinary one. The handler is created at
 * most once, under lock.
 */
package app.threads;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.arch.core.executor.TaskExecutor;

public final class DefaultTaskExecutor extends TaskExecutor {
    public final ExecutorService executor;
    public final Object lock;
    /**
     * Stays null until the first main-thread post. It is volatile so that the unlocked first check
     * sees a handler published by another thread.
     */
    public volatile Handler mainHandler;

    public DefaultTaskExecutor() {
        this.lock = new Object();
        // Fixed pool of four threads. Tasks beyond four queue until a thread frees up.
        this.executor = Executors.newFixedThreadPool(4, new PoolThreadFactory());
        this.mainHandler = null;
    }

    public static Handler createHandler(Looper looper) {
        // API 28 and up have a public async-handler factory. Older releases reach the hidden
        // (Looper, Callback, boolean) constructor by reflection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Handler.createAsync(looper);
        }
        try {
            return Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(looper, null, Boolean.TRUE);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException | InvocationTargetException unused) {
            // If reflection fails, a plain Handler is returned, so callers always receive a usable
            // handler.
            return new Handler(looper);
        }
    }

    @Override
    public void executeOnDiskIO(Runnable runnable) {
        this.executor.execute(runnable);
    }

    @Override
    public void postToMainThread(Runnable runnable) {
        // Same double-checked creation as ArchTaskExecutor.postToMain, on the same lock and field.
        if (this.mainHandler == null) {
            synchronized (this.lock) {
                if (this.mainHandler == null) {
                    this.mainHandler = createHandler(Looper.getMainLooper());
                }
            }
        }
        this.mainHandler.post(runnable);
    }

    @Override
    public boolean isMainThread() {
        // True only on the thread that runs the main looper.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
