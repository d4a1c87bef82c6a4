package app.lens;

public class SubscriptionTask extends WriteRunnable {

  public final StreamHandle upstream;

  public SubscriptionTask(StreamHandle upstream) {
    super(upstream, null);
    this.upstream = upstream;
    PerfMark.linkOut();
    TraceLink link = TraceLinks.NONE;
  }

  @Override
  public void doRun() {
    PerfMark.impl.getClass();
    DefaultOptions2 requestBuffer = new DefaultOptions2();
    try {
      synchronized (upstream.lock) {
        DefaultOptions2 pending = upstream.buffer;
        requestBuffer.write(pending, pending.completeSegmentByteCount());
        StreamHandle.setWritePending(upstream, false);
      }

      upstream.sink.write(requestBuffer, requestBuffer.size);
    } catch (Throwable e) {
      PerfMark.impl.getClass();
      throw e;
    }
  }
}
