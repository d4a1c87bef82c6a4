package app.lens;

public final class ThreadBoundDisposable implements kn6, Runnable {
    public Thread runningThread;
    public final Runnable action;
    public final AbstractScheduler disposable;

    public ThreadBoundDisposable(Runnable action, AbstractScheduler disposable) {
        this.action = action;
        this.disposable = disposable;
    }

    @Override
    public boolean o() {
        return disposable.o();
    }

    @Override
    public void c() {
        // When disposed from its own running thread, shut the worker down instead of interrupting it.
        if (runningThread == Thread.currentThread() && disposable instanceof ExecutorWorker) {
            ExecutorWorker scheduledDisposable = (ExecutorWorker) disposable;
            if (!scheduledDisposable.disposed) {
                scheduledDisposable.disposed = true;
                scheduledDisposable.executor.shutdown();
                return;
            }
            return;
        }
        disposable.c();
    }

    @Override
    public void run() {
        runningThread = Thread.currentThread();
        try {
            action.run();
        } finally {
            c();
            runningThread = null;
        }
    }
}
