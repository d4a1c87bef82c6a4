package app.lens;

import java.util.ArrayDeque;
import java.util.Deque;

public final class CallQueue {
  public final Deque<Object> syncCalls;
  public final Deque<RealCall> runningCalls;

  public void finished(RealCall call) {
    Deque<RealCall> deque = runningCalls;
    synchronized (this) {
      if (!deque.remove(call)) {
        throw new AssertionError("Call wasn't in-flight!");
      }
      // Queue sizes are read but not used.
      synchronized (this) {
        syncCalls.size();
        runningCalls.size();
      }
    }
  }

  public CallQueue() {
    new ArrayDeque<>();
    syncCalls = new ArrayDeque<>();
    runningCalls = new ArrayDeque<>();
  }
}
