package app.service;

import app.tasks.TaskSource;

/**
 * Runnable that passes any Exception from execute to the listener.
 */
public abstract class ExceptionReportingTask implements Runnable {
    public final TaskSource listener;

    public ExceptionReportingTask(TaskSource listener) {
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
            TaskSource listener = this.listener;
            if (listener != null) {
                listener.setException(e);
            }
        }
    }
}
