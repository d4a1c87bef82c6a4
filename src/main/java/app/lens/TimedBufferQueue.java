package app.lens;

import com.belrorix.camerakit.internal.Checks;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

/**
 * Base class for decoders that queue input buffers and decode them in timestamp order once the
 * current position has reached their timestamp.
 */
public abstract class TimedBufferQueue implements ProgressCallback {

  private static final int INITIAL_OUTPUT_BUFFERS = 2;
  private static final int INITIAL_INPUT_BUFFERS = 10;
  private static final int FLAG_END_OF_STREAM = 4;

  public final ArrayDeque<DelayedTask> inputBuffers;
  public final ArrayDeque<OffsetTimeline> outputBuffers;
  public final PriorityQueue<DelayedTask> readyQueue;

  public DelayedTask pendingInput;
  public long nextSequence;
  public long positionUs;

  public TimedBufferQueue() {
    inputBuffers = new ArrayDeque<>();
    for (int i = 0; i < INITIAL_INPUT_BUFFERS; i++) {
      inputBuffers.add(new DelayedTask(null));
    }
    outputBuffers = new ArrayDeque<>();
    for (int i = 0; i < INITIAL_OUTPUT_BUFFERS; i++) {
      outputBuffers.add(new OwnedOutputBuffer(this, null));
    }
    this.readyQueue = new PriorityQueue<>();
  }

  /** Whether new output is available after decoding. */
  public abstract boolean isOutputReady();

  @Override
  public Object dequeueInput() {
    Checks.checkState(pendingInput == null);
    if (inputBuffers.isEmpty()) {
      return null;
    }
    pendingInput = inputBuffers.pollFirst();
    return pendingInput;
  }

  @Override
  public void queueInput(Object input) {
      BufferBase inputBuffer = (SampleBuffer) input;
      Checks.checkArgument(inputBuffer == pendingInput);
      if (inputBuffer.isDecodeOnly()) {
          recycleBuffer(pendingInput);
      } else {
          pendingInput.sequenceNumber = nextSequence++;
          readyQueue.add(pendingInput);
      }
      pendingInput = null;
  }

  @Override
  public Object dequeueOutput() {
    if (outputBuffers.isEmpty()) {
      return null;
    }
    while (!readyQueue.isEmpty() && readyQueue.peek().timeUs <= positionUs) {
        DelayedTask buffer = readyQueue.poll();
      if (buffer.isEndOfStream()) {
          BufferBase output = outputBuffers.pollFirst();
        output.addFlag(FLAG_END_OF_STREAM);
        recycleBuffer(buffer);
        return output;
      }
      decodeBuffer(buffer);
      if (isOutputReady()) {
          TrackIndex outputFormat = getOutputFormat();
          if (!buffer.isDecodeOnly()) {
              OffsetTimeline output = outputBuffers.pollFirst();
              output.timeUs = buffer.timeUs;
              output.delegate = outputFormat;
              output.offsetUs = buffer.timeUs;
              recycleBuffer(buffer);
              return output;
          }
      }
      recycleBuffer(buffer);
    }
    return null;
  }

  @Override
  public void flush() {
    nextSequence = 0;
    positionUs = 0;
    while (!readyQueue.isEmpty()) {
      recycleBuffer(readyQueue.poll());
    }
    if (pendingInput != null) {
      recycleBuffer(pendingInput);
      pendingInput = null;
    }
  }

  @Override
  public void release() {}

  @Override
  public void onProgress(long positionUs) {
    this.positionUs = positionUs;
  }

  /**
   * Decodes the given buffer so that {@link #isOutputReady()} and {@link #getOutputFormat()}
   * reflect its content.
   */
  public abstract void decodeBuffer(SampleBuffer buffer);

  /** Returns the decoded output. */
  public abstract TrackIndex getOutputFormat();

  public final void recycleBuffer(DelayedTask buffer) {
    buffer.clear();
    inputBuffers.add(buffer);
  }
}
