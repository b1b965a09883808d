/*
 * Names each new thread arch_disk_io_ plus a counter from 0, so a four-thread pool gets _0 through
 * _3.
 */
package app.threads;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names the threads of DefaultTaskExecutor's four-thread pool.
 */
public final class PoolThreadFactory implements ThreadFactory {
    private final AtomicInteger threadId = new AtomicInteger(0);

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        // getAndIncrement is atomic, so threads created at the same time never share a number.
        thread.setName("arch_disk_io_" + threadId.getAndIncrement());
        return thread;
    }
}
