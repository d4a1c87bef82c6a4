/*
 * When run, schedules the wrapped task directly on the scheduler and passes the returned
 * disposable to the holder's replace method.
 */
package app.lens;

public final class ScheduledTask implements Runnable {
  public final Scheduler2 scheduler;

  public final DisposableHolder observer;

  public final Runnable task;

  @Override
  public final void run() {
    this.observer.replace(this.scheduler.scheduleDirect(this.task));
  }

  public ScheduledTask(Scheduler2 scheduler, DisposableHolder observer, Runnable task) {
    this.scheduler = scheduler;
    this.observer = observer;
    this.task = task;
  }
}
