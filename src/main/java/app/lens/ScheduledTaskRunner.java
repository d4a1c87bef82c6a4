package app.lens;

public class ScheduledTaskRunner implements Runnable {
    public final TaskScheduler owner;
    public final RetryState state;
    public final KeyedTask task;
    public final Object key;

    public ScheduledTaskRunner(TaskScheduler owner, RetryState state, KeyedTask task, Object key) {
        this.owner = owner;
        this.state = state;
        this.task = task;
        this.key = key;
    }

    @Override
    public void run() {
        synchronized (owner) {
            if (state.retryCount != 0) {
                return;
            }

            try {
                task.execute(key);
            } finally {
                owner.tasks.remove(task);
                if (owner.tasks.isEmpty()) {
                    owner.executor.shutdown();
                    owner.executor = null;
                }
            }
        }
    }
}
