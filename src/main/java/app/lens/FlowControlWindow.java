package app.lens;

import java.io.IOException;

public final class FlowControlWindow {

  public final FlowController connection;

  public final DefaultOptions2 buffer;

  public final int streamId;

  public int connectionFlow;
  public boolean flushPending;
  public int windowSize;
  public GrpcClientCall stream;

  public FlowControlWindow(FlowController connection, int streamId, int startingSize) {
    this.connection = connection;
    flushPending = false;
    this.streamId = streamId;
    this.windowSize = startingSize;
    buffer = new DefaultOptions2();
  }

  /**
   * Increments the window size.
   */
  public int increaseWindow(int delta) {
    if (delta > 0 && Integer.MAX_VALUE - delta < windowSize) {
      throw new IllegalArgumentException("Window size overflow for stream: " + this.streamId);
    }
    windowSize += delta;
    return windowSize;
  }
  

  public int availableWindow() {
	  return Math.min(windowSize, connection.connectionWindow.windowSize);
  }

  public void sendData(DefaultOptions2 buffer, int length, boolean endOfStream) {
	  int maxSize = 32 << 10;
    do {
      int toSend = Math.min(length, connection.frameWriter.maxDataLength());

      // Decrement the stream and connection flow control window by toSend bytes.
      connection.connectionWindow.increaseWindow(-toSend);
      increaseWindow(-toSend);

      // Send the frame out.
      try {
        connection.frameWriter.writeData(
        		buffer.size == toSend && endOfStream, streamId, buffer, toSend);
      } catch (IOException e) {
        throw new RuntimeException(e);
      }

      AbstractStream state = stream.stream;
      boolean onReadyEvent = false;
      synchronized (state.lock) {
        Preconditions3.checkState(state.active,
            "onStreamAllocated was not called, but it seems the stream is active");
        // Notify only when the queued byte count drops below the threshold.
        boolean previouslyReady = state.window < maxSize;
        state.window -= toSend;
        boolean isReady = state.window < maxSize;
        onReadyEvent = (!previouslyReady && isReady);
      }
      if (onReadyEvent) {
        state.notifyIfReady();
      }

      length -= toSend;
    } while (length > 0);
  }
}
