/*
 * Runnable that hands the stored stream supplier to the owner's downstream through deliver, so
 * delivery happens on whichever executor runs it.
 */
package app.lens;

public class DeferredTaskRunnable implements Runnable {
  public final DelayedListener owner;
  public final StreamSupplier task;

  public DeferredTaskRunnable(DelayedListener delayedListener, StreamSupplier streamSupplier) {
    this.owner = delayedListener;
    this.task = streamSupplier;
  }

  @Override
  public void run() {
    owner.downstream.deliver(task);
  }
}
