package app.lens;

import java.io.IOException;

public class FlowController {
  public final FrameWriter frameWriter;
  public final ClientTransport transport;
  public final FlowControlWindow connectionWindow;
  public int windowSize;

  /**
   * Returns the flow control window of the given stream, creating it on first use.
   */
  public final FlowControlWindow getStreamWindow(GrpcClientCall e) {
    FlowControlWindow stream = (FlowControlWindow) e.pendingRequest;
    if (stream == null) {
      int dimension = windowSize;
      stream = new FlowControlWindow(this, e.cachedSize, dimension);
      stream.stream = e;
      e.pendingRequest = stream;
    }
    return stream;
  }

  public int sendData(GrpcClientCall stream, int windowSize) {
    if (stream == null) {
      // Update of the connection window.
      int previousWindowSize = connectionWindow.sendWindowUpdate(windowSize);
      distributeWindow();
      return previousWindowSize;
    } else {
      FlowControlWindow flowControlWindow = getStreamWindow(stream);
      int amountToSend = flowControlWindow.sendWindowUpdate(windowSize);
      int bytesPendingToSend = flowControlWindow.availableWindow();
      int amountLeftToSend = Math.min(bytesPendingToSend, flowControlWindow.availableWindow());
      boolean hasData = false;
      int numWrites = 0;
      while (flowControlWindow.buffer.size > 0 && amountLeftToSend > 0) {
        int numDataToSend;
        if (amountLeftToSend >= flowControlWindow.buffer.size) {
          numDataToSend = (int) flowControlWindow.buffer.size;
          numWrites += numDataToSend;
          boolean pendingEndOfStream = flowControlWindow.flushPending;
          flowControlWindow.sendData(flowControlWindow.buffer, numDataToSend,
              pendingEndOfStream);
        } else {
          numDataToSend = amountLeftToSend;
          numWrites += numDataToSend;
          flowControlWindow.sendData(flowControlWindow.buffer, numDataToSend, false);
        }
        hasData = true;
        amountLeftToSend = Math.min(bytesPendingToSend - numWrites,
            flowControlWindow.availableWindow());
      }
      if (hasData) {
        flush();
      }
      return amountToSend;
    }
  }

  public FlowController(
      ClientTransport transport,
      FrameWriter frameWriter) {
    this.transport = Preconditions3.checkNotNull(transport, "transport");
    this.frameWriter = Preconditions3.checkNotNull(frameWriter, "frameWriter");
    this.windowSize = 65535;
    this.connectionWindow = new FlowControlWindow(this, 0, windowSize);
  }

  public void receiveData(boolean endOfStream, int streamId, DefaultOptions2 in, boolean throttled) {
    Preconditions3.checkNotNull(in, "source");
    GrpcClientCall client;
    synchronized (transport.lock) {
      client = transport.streams.get(streamId);
    }
    if (client == null) {
      return;
    }
    FlowControlWindow window = getStreamWindow(client);
    int window2 = window.availableWindow();
    boolean buffered = window.buffer.size > 0;
    int dataLength = (int) in.size;
    if (buffered || window2 < dataLength) {
      // Either data is already queued or the window is too small for all of it:
      // write what fits if nothing is queued yet, then queue the rest.
      if (!buffered && window2 > 0) {
        window.sendData(in, window2, false);
      }
      int sizeOfBufferedData = (int) in.size;
      window.buffer.write(in, sizeOfBufferedData);
      window.flushPending = endOfStream | window.flushPending;
    } else {
      // Can send all of data immediately.
      window.sendData(in, dataLength, endOfStream);
    }

    if (throttled) {
      flush();
    }
  }

  /**
   * Flushes the frame writer.
   */
  public void flush() {
    try {
      frameWriter.flush();
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

  public boolean setInitialWindowSize(int windowSize) {
    if (windowSize < 0) {
      throw new IllegalArgumentException(
          "Invalid initial window size: " + windowSize);
    }
    int delta = windowSize - this.windowSize;
    this.windowSize = windowSize;
    for (GrpcClientCall stream : transport.getActiveStreams()) {
      FlowControlWindow flowControlWindow = (FlowControlWindow) stream.pendingRequest;
      if (flowControlWindow == null) {
        int dimension = this.windowSize;
        flowControlWindow = new FlowControlWindow(this, stream.cachedSize, dimension);
        flowControlWindow.stream = stream;
        stream.pendingRequest = flowControlWindow;
      } else {
        flowControlWindow.sendWindowUpdate(delta);
      }
    }
    return delta > 0;
  }

  /**
   * Shares the connection window among the streams with queued data and writes that data out.
   */
  public void distributeWindow() {
    GrpcClientCall[] allStreams = transport.getActiveStreams();
    int connectionUnsent = connectionWindow.windowSize;
    // First distribute the connection window fairly to the streams.
    for (int numRemaining = allStreams.length; numRemaining > 0 && connectionUnsent > 0; ) {
      int toApportion = (int) Math.ceil((float) connectionUnsent / numRemaining);
      int numRemainingNext = 0;
      for (int i = 0; i < numRemaining && connectionUnsent > 0; i++) {
        GrpcClientCall current = allStreams[i];

        FlowControlWindow currentWindow = getStreamWindow(current);
        int wantToSend = Math.max(0, Math.min(currentWindow.windowSize,
                (int) currentWindow.buffer.size))
            - currentWindow.connectionFlow;
        int granted = Math.min(connectionUnsent, Math.min(wantToSend, toApportion));

        if (granted > 0) {
          currentWindow.connectionFlow += granted;
          connectionUnsent -= granted;
        }

        wantToSend = Math.max(0, Math.min(currentWindow.windowSize,
            (int) currentWindow.buffer.size))
            - currentWindow.connectionFlow;
        if (wantToSend > 0) {
          allStreams[numRemainingNext++] = current;
        }
      }
      numRemaining = numRemainingNext;
    }

    // Then write out what each stream was granted.
    boolean flushed = false;
    for (GrpcClientCall currentStream : transport.getActiveStreams()) {
      FlowControlWindow currentWindow = getStreamWindow(currentStream);
      int initialWriter = currentWindow.connectionFlow;
      int availableWindow = Math.min(initialWriter, currentWindow.availableWindow());
      int numSent = 0;
      while (currentWindow.buffer.size > 0 && availableWindow > 0) {
        int numDataToSend;
        if (availableWindow >= currentWindow.buffer.size) {
          numDataToSend = (int) currentWindow.buffer.size;
          numSent += numDataToSend;
          boolean endOfStream = currentWindow.flushPending;
          currentWindow.sendData(currentWindow.buffer, numDataToSend, endOfStream);
        } else {
          numDataToSend = availableWindow;
          numSent += numDataToSend;
          currentWindow.sendData(currentWindow.buffer, numDataToSend, false);
        }
        flushed = true;
        availableWindow = Math.min(initialWriter - numSent,
            currentWindow.availableWindow());
      }
      currentWindow.connectionFlow = 0;
    }
    if (flushed) {
      flush();
    }
  }
}
