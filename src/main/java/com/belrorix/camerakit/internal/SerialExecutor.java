/*
 * Executor that queues tasks in itself and runs them on whichever thread calls drainQueue; execute
 * enqueues and wakes that thread if it is parked.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.LockSupport;
import java.util.logging.Level;
import java.util.logging.Logger;

import lombok.SneakyThrows;

public final class SerialExecutor extends ConcurrentLinkedQueue<Runnable> implements Executor {
  public static final Logger logger = Logger.getLogger(SerialExecutor.class.getName());
  public volatile Thread runnerThread;

  public SerialExecutor() {
  }

  @Override
  public void execute(Runnable command) {
    add(command);
    // unpark of null has no effect, so this is harmless when no thread is waiting.
    LockSupport.unpark(runnerThread);
  }

  @SneakyThrows
  public void drainQueue() {
    // A pending interrupt is raised before any work, as InterruptedException thrown through
    // SneakyThrows.
    if (Thread.interrupted()) {
      throw new InterruptedException();
    }
    Runnable runnable = poll();

    if (runnable == null) {
      // runnerThread is published only while waiting so execute knows whom to unpark, and is reset
      // to null on exit even on interrupt.
      runnerThread = Thread.currentThread();
      try {
        while ((runnable = poll()) == null) {
          // park can return without an unpark, so the loop polls again each time.
          LockSupport.park(this);
          if (Thread.interrupted()) {
            throw new InterruptedException();
          }
        }
      } finally {
        runnerThread = null;
      }
    }

    // Runs tasks until the queue is empty; a task's exception is logged so later tasks still run.
    do {
      try {
        runnable.run();
      } catch (Throwable t) {
        logger.log(Level.WARNING, "Runnable threw exception", t);
      }
    } while ((runnable = poll()) != null);
  }
}
