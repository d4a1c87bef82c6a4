package app.lens;

import java.util.logging.Level;

/**
 * The actual task that increases the counter.
 */
public class DoublingTask
    implements Runnable {

  public final CounterSnapshot task;

  public DoublingTask(Owner owner, CounterSnapshot task) {
    this.task = task;
  }

  @Override
  public void run() {
    CounterSnapshot task = this.task;
    // Double the value of the counter, but watch out for wraparound!
    long newValue = Math.max(2L * task.value, task.value);
    boolean doubled = task.namedCounter.counter.compareAndSet(task.value, newValue);
    assert task.namedCounter.counter.get() >= newValue;
    if (doubled) {
      BackoffCounter.logger.log(Level.WARNING, "Increased {0} to {1}",
          new Object[]{task.namedCounter.name, Long.valueOf(newValue)});
    }
  }
}
