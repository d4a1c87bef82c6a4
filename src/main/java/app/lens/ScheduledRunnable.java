/*
 * Runnable that, when run, hands the stored task to the stored executor instead of running
 * anything itself; toString labels the wrapped runnable as scheduled.
 */
package app.lens;

public class ScheduledRunnable implements Runnable {
    public final SerialExecutor executor;
    public final OnceRunnable task;
    public final Runnable runnable;

    public ScheduledRunnable(SerialExecutor executor, OnceRunnable onceRunnable, Runnable runnable) {
        this.executor = executor;
        this.task = onceRunnable;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        this.executor.execute(this.task);
    }

    @Override
    public String toString() {
        return this.runnable.toString() + "(scheduled in SynchronizationContext)";
    }
}
