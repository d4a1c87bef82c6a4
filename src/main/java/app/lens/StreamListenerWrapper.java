/*
 * Adapts transport callbacks for a delegate listener: onEvent drains each stream from the supplier
 * into pendingStreams, while the other three callbacks wrap their argument in a runnable and run
 * it on the calling thread. The executor is cast to ClientTransport for its lock, so any other
 * executor type fails with ClassCastException.
 */
package app.lens;

import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Queue;

public final class StreamListenerWrapper implements ResultCallback {

  public final ResultCallback delegate;
  public final TransportExecutor executor;
  public final Queue<InputStream> pendingStreams = new ArrayDeque<>();

  public StreamListenerWrapper(ResultCallback listener, TransportExecutor transportExecutor) {
    // A null listener or executor is rejected here, not when callbacks arrive.
    this.delegate = Preconditions3.checkNotNull(listener, "listener");
    this.executor = Preconditions3.checkNotNull(transportExecutor, "transportExecutor");
  }

  @Override
  public void onEvent(StreamSupplier streamSupplier) {
    InputStream next;
    // Stops at the first null from next(); nothing is handed to the delegate here.
    while ((next = streamSupplier.next()) != null) {
      pendingStreams.add(next);
    }
  }

  // Each callback runs directly while holding the transport's lock.
  @Override 
  public void onCount(int numMessages) {
    IndexedRunnable3 task = new IndexedRunnable3(this, numMessages);
    synchronized (((ClientTransport) executor).lock) {
      task.run();
    }
  }

  @Override
  public void onError(Throwable t) {
    ErrorNotifier task = new ErrorNotifier(this, t);
    synchronized (((ClientTransport) executor).lock) {
      task.run();
    }
  }

  @Override
  public void onFlag(boolean autoRequestEnabled) {
    SetFlagRunnable task = new SetFlagRunnable(this, autoRequestEnabled);
    synchronized (((ClientTransport) executor).lock) {
      task.run();
    }
  }

}
