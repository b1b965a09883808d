/*
 * Runnable base that runs a subclass's execute and hands any Exception it throws to the optional
 * TaskCompletionSource, which then fails that task.
 */
package app.service;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class ExceptionReportingTask implements Runnable {
    public final TaskCompletionSource listener;

    public ExceptionReportingTask(TaskCompletionSource listener) {
        this.listener = listener;
    }

    public ExceptionReportingTask() {
        this.listener = null;
    }

    public abstract void execute();

    @Override // java.lang.Runnable
    public final void run() {
        try {
            execute();
        } catch (Exception e) {
            TaskCompletionSource listener = this.listener;
            if (listener != null) {
                listener.setException(e);
            }
        }
    }
}
