/*
 * Holds a fixed array of executors created from one ThreadFactory and hands them out by cycling a
 * counter.
 */
package app.lens;

import java.util.concurrent.ThreadFactory;

/**
 * A group of executors which are handed out in round-robin order.
 */
public final class ExecutorGroup {
  public final int size;
  public final ScheduledExecutor2[] executors;
  public long counter;

  public ExecutorGroup(int size, ThreadFactory factory) {
    this.size = size;
    executors = new ScheduledExecutor2[size];
    for (int i = 0; i < size; i++) {
      executors[i] = new ScheduledExecutor2(factory);
    }
  }

  public ScheduledExecutor2 next() {
    // An empty group always returns ComputationScheduler2.SHUTDOWN_WORKER, and the counter stays
    // unchanged.
    if (this.size == 0) {
      return ComputationScheduler2.SHUTDOWN_WORKER;
    }

    // With size 3, successive calls return the executors at indexes 0, 1, 2, 0, 1.
    return executors[(int) (counter++ % this.size)];
  }

  /**
   * Executors stay in the array after disposal, so later next calls still return them.
   */
  public void shutdown() {
    for (ScheduledExecutor2 scheduledExecutor : executors) {
      scheduledExecutor.dispose();
    }
  }
}
