package app.threads;

import compat.HandlerApi28;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import loader.DrawableLoader;

import threading.PoolThreadFactory;

public final class HandlerFactory extends DrawableLoader {
    public final ExecutorService executor;
    public final Object lock;
    public volatile Handler mainHandler;

    public HandlerFactory() {
        Object obj = new Object();
        this.lock = obj;
        // Fixed pool of four threads. Tasks beyond four queue until a thread frees up.
        this.executor = Executors.newFixedThreadPool(4, new PoolThreadFactory());
        this.mainHandler = null;
    }

    public static Handler createHandler(Looper looper) {
        // API 28 and up have a public async-handler factory. Older releases reach the hidden
        // (Looper, Callback, boolean) constructor by reflection.
        if (Build.VERSION.SDK_INT >= 28) {
            return HandlerApi28.createAsync(looper);
        }
        try {
            return (Handler) Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(looper, null, Boolean.TRUE);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException | InvocationTargetException unused) {
            // If reflection fails, a plain Handler is returned, so callers always receive a usable
            // handler.
            return new Handler(looper);
        }
    }
}
