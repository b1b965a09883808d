/*
 * Chooses where each task runs by mode: 0 hands it to ArchTaskExecutor's default executor, and any
 * other value runs it at once on the calling thread.
 */
package app.threads;

import java.util.concurrent.Executor;

public final class SwitchingExecutor implements Executor {
    public final int mode;

    public SwitchingExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                ArchTaskExecutor.getInstance().defaultTaskExecutor.executor.execute(runnable);
                return;
            default:
                runnable.run();
                return;
        }
    }
}
