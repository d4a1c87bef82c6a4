package app.lens;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class SerialTaskRunner implements Runnable {

    public final AtomicReference<Runnable> pending;
    public final AtomicBoolean running;
    public final SerialExecutor executor;

    @Override
    public void run() {
        Runnable task = pending.getAndSet(null);
        Preconditions6.checkNotNull(task);
        task.run();
        running.set(false);
        if (!executor.stopped.get()) {
            drainQueue();
        }
    }


    public SerialTaskRunner(SerialExecutor executor) {
        this.executor = executor;
        this.pending = new AtomicReference<>();
        this.running = new AtomicBoolean(false);
    }

    public synchronized void drainQueue() {

        if (running.getAndSet(true)) {
            return;
        }

        Runnable task = executor.queue.poll();

        if (task != null) {
            if (pending.compareAndSet(null, task)) {

                // While paused the task stays pending and nothing is scheduled.
                if (executor.paused.get()) {
                    return;
                }

                executor.executor.execute(executor.runner);
            } else {
                throw new IllegalStateException(
                        "Attempted to set a new task while a task was already there.");
            }
        } else {
            running.set(false);
        }
    }
}
