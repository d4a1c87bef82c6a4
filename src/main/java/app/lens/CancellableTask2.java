package app.lens;

/** Runs a task unless disposed; on failure disposes the worker and rethrows. */
public final class CancellableTask2 implements Disposable, Runnable {

  public final Runnable task;
  public final AbstractScheduler cancelable;

  public volatile boolean cancelled;

  public CancellableTask2(Runnable task, AbstractScheduler cancelable) {
    this.task = task;
    this.cancelable = cancelable;
  }

  @Override
  public void dispose() {
    cancelled = true;
    cancelable.dispose();
  }

  @Override
  public boolean isDisposed() {
    return cancelled;
  }

  @Override
  public void run() {
    if (!cancelled) {
      try {
        task.run();
      } catch (Throwable throwable) {
        ErrorReporter.throwIfFatal(throwable);
        cancelable.dispose();
        throw ExceptionWrapper.wrap(throwable);
      }
    }
  }
}
