/*
 * Base for audio processors. configure records the input format and asks the subclass for an
 * output format, and the processor is active when that format is not NOT_SET. Output travels
 * through one owned buffer. replaceOutputBuffer hands it to the subclass, and getOutput passes it
 * to the caller once, putting EMPTY_BUFFER in its place. flush copies the current formats into the
 * pending ones and clears the end-of-input flag. reset also drops every format and the buffer. The
 * on-hooks let subclasses react to each step.
 */
package app.lens;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import com.belrorix.camerakit.internal.UnhandledFormatException;

public abstract class BaseAudioProcessor implements AudioProcessor {
  /** The current input audio format. */
  public AudioFormat inputFormat;
  /** The current output audio format. */
  public AudioFormat outputFormat;

  @Override
  public boolean isEnded() {
    // Both checks are by identity: processing has ended only after queueEndOfStream and after
    // getOutput has taken the last buffer, leaving EMPTY_BUFFER.
    return inputEnded && outputBuffer == EMPTY_BUFFER;
  }

  @Override
  public ByteBuffer getOutput() {
    // The buffer is handed over once; a second call before new output returns EMPTY_BUFFER.
    ByteBuffer outputBuffer = this.outputBuffer;
    this.outputBuffer = EMPTY_BUFFER;
    return outputBuffer;
  }

  public ByteBuffer buffer;
  public ByteBuffer outputBuffer;
  public boolean inputEnded;
  public AudioFormat pendingInputFormat;
  public AudioFormat pendingOutputFormat;

  public BaseAudioProcessor() {
    buffer = EMPTY_BUFFER;
    outputBuffer = EMPTY_BUFFER;
    inputFormat = AudioFormat.NOT_SET;
    outputFormat = AudioFormat.NOT_SET;
    pendingInputFormat = AudioFormat.NOT_SET;
    pendingOutputFormat = AudioFormat.NOT_SET;
  }

  @Override
  public final AudioFormat configure(AudioFormat inputFormat)
      throws UnhandledFormatException {
    this.inputFormat = inputFormat;
    this.outputFormat = onConfigure(inputFormat);
    // Callers see NOT_SET when the subclass declined the format, even though outputFormat holds
    // the subclass's answer.
    return isActive() ? outputFormat : AudioFormat.NOT_SET;
  }

  @Override
  public boolean isActive() {
    return outputFormat != AudioFormat.NOT_SET;
  }

  @Override
  public final void flush() {
    // Pending output is dropped and the current formats become the pending ones, so onFlush sees
    // settled state.
    outputBuffer = EMPTY_BUFFER;
    inputEnded = false;
    pendingInputFormat = inputFormat;
    pendingOutputFormat = outputFormat;
    onFlush();
  }

  @Override
  public final void reset() {
    // Flushes first, so onFlush runs before the formats are cleared and onReset runs last.
    flush();
    buffer = EMPTY_BUFFER;
    inputFormat = AudioFormat.NOT_SET;
    outputFormat = AudioFormat.NOT_SET;
    pendingInputFormat = AudioFormat.NOT_SET;
    pendingOutputFormat = AudioFormat.NOT_SET;
    onReset();
  }

  /**
   * Called when the processor is configured. The processor is active unless the returned format
   * is {@link AudioFormat#NOT_SET}.
   *
   * @param inputAudioFormat The format of the input audio.
   * @return The configured output audio format.
   * @throws UnhandledFormatException Thrown if the specified format can't be handled as input.
   */
  public abstract AudioFormat onConfigure(AudioFormat inputAudioFormat)
      throws UnhandledFormatException;

  /**
   * Called when the processor is flushed.
   */
  public void onFlush() {}

  /**
   * Called when the processor is reset.
   */
  public void onReset() {}

  /**
   * Called when the end of the input stream has been queued.
   */
  public void onQueueEndOfStream() {}

  /**
   * Replaces the current output buffer with one that can have at least {@code size} bytes.
   *
   * @param size The required output buffer size.
   * @return The output buffer.
   */
  public final ByteBuffer replaceOutputBuffer(int size) {
    // The buffer grows only when too small, as a direct buffer in native byte order. Otherwise
    // clear resets position and limit for reuse. The same object becomes outputBuffer, so its
    // contents stay until getOutput hands it over.
    if (buffer.capacity() < size) {
      buffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
    } else {
      ((Buffer) buffer).clear();
    }
    ByteBuffer outputBuffer = buffer;
    this.outputBuffer = outputBuffer;
    return outputBuffer;
  }

  @Override
  public final void queueEndOfStream() {
    // The flag is set before the hook runs, and isEnded later combines it with a drained output
    // buffer.
    inputEnded = true;
    onQueueEndOfStream();
  }
}
