/*
 * Drops a leading run of bytes from an audio stream and withholds a trailing window of bytes in
 * buffer2, counting skipped or dropped frames in bytesWritten. onConfigure accepts only encoding 2
 * and sets active. The next onFlush then sizes the trailing window from frameSize and the leading
 * skip from channelCount, each multiplied by bytes per frame, and clears active. queueInput
 * consumes the skip first, then emits all but the newest buffer2.length bytes. At end of stream,
 * held bytes are either counted and discarded while active, or released by getOutput.
 */
package app.lens;

import com.belrorix.camerakit.internal.b_2;
import com.belrorix.camerakit.internal.o1_2;

import java.nio.ByteBuffer;

/**
 * An audio processor that skips pending bytes at the start of the input and holds back
 * a buffer of bytes at its end.
 */
public final class ChunkedAudioBuffer extends BaseAudioProcessor {

  public int channelCount;
  public int frameSize;

  @Override
  public void queueInput(ByteBuffer inputBuffer) {
    int position = inputBuffer.position();
    int limit = inputBuffer.limit();
    int remaining = limit - position;
    if (remaining == 0) {
      return;
    }

    // Skips up to pendingBytes. Example: pendingBytes 400, 4 bytes per frame, 1000 bytes queued:
    // 400 bytes are skipped, bytesWritten grows by 100 and 600 bytes remain.
    int bytesToWrite = Math.min(remaining, pendingBytes);
    bytesWritten += bytesToWrite / inputAudioFormat.bytesPerFrame;
    pendingBytes -= bytesToWrite;
    inputBuffer.position(position + bytesToWrite);

    // Input ended inside the skip region, so nothing is emitted or buffered.
    if (pendingBytes > 0) {
      return;
    }

    remaining -= bytesToWrite;
    // Bytes that may leave now are everything held plus the new input, minus the window to keep.
    // Example: window 800, 800 held, 600 new gives 600 to output.
    int toOutputSize = bufferedBytes + remaining - buffer2.length;
    ByteBuffer buffer = replaceOutputBuffer(toOutputSize);
    // Held bytes are older than the new input, so they go out first. In the example all 600 come
    // from buffer2 and none from the input.
    int bufferedToOutput = Math.max(0, Math.min(toOutputSize, bufferedBytes));
    buffer.put(buffer2, 0, bufferedToOutput);

    bytesToWrite = Math.max(0, Math.min(toOutputSize - bufferedToOutput, remaining));
    // Narrows the limit so put copies only bytesToWrite input bytes, then restores the caller's
    // limit.
    inputBuffer.limit(inputBuffer.position() + bytesToWrite);
    buffer.put(inputBuffer);
    inputBuffer.limit(limit);

    remaining -= bytesToWrite;

    bufferedBytes -= bufferedToOutput;
    byte[] temp = buffer2;
    // Shifts the still-held bytes to the front of buffer2. In the example, 200 bytes move to index
    // 0.
    System.arraycopy(temp, bufferedToOutput, temp, 0, bufferedBytes);

    // Appends the rest of the input after the held bytes. In the example, 600 bytes land at index
    // 200, so 800 bytes are held again.
    inputBuffer.get(buffer2, bufferedBytes, remaining);
    bufferedBytes += remaining;
    buffer.flip();
  }

  @Override
  public boolean isEnded() {
    // Stays not ended while bytes are held, so the caller keeps asking getOutput for them.
    return super.isEnded() && bufferedBytes == 0;
  }

  @Override
  public ByteBuffer getOutput() {
    // After end of stream, the held tail is emitted in one buffer and the count is cleared, so it
    // is emitted only once.
    if (super.isEnded() && bufferedBytes > 0) {
      replaceOutputBuffer(bufferedBytes).put(buffer2, 0, bufferedBytes).flip();

      bufferedBytes = 0;
    }
    return super.getOutput();
  }

  @Override
  public AudioFormat onConfigure(AudioFormat inputAudioFormat)
      throws o1_2 {
    // Rejects any encoding other than 2 by throwing o1_2 with the offending format.
    if (inputAudioFormat.encoding != 2) {
      throw new o1_2(inputAudioFormat);
    }

    active = true;
    // With both counts zero it reports AudioFormat.NOT_SET; otherwise the format passes through
    // unchanged.
    return channelCount == 0 && frameSize == 0 ? AudioFormat.NOT_SET : inputAudioFormat;
  }

  @Override
  public void onFlush() {
    // Only the first flush after onConfigure rebuilds the window and sets the skip. Example:
    // frameSize 10, channelCount 5, 4 bytes per frame gives a 40-byte window and 20 bytes to skip.
    if (active) {
      active = false;
      buffer2 = new byte[frameSize * inputAudioFormat.bytesPerFrame];
      pendingBytes = channelCount * inputAudioFormat.bytesPerFrame;
    } else {
      // Later flushes skip nothing at the start but keep the existing window.
      pendingBytes = 0;
    }
    bufferedBytes = 0;
  }

  @Override
  public void onQueueEndOfStream() {
    // While still active, held bytes are counted as frames and discarded instead of being emitted
    // by getOutput.
    if (active) {
      if (bufferedBytes > 0) {
        bytesWritten += bufferedBytes / inputAudioFormat.bytesPerFrame;
      }
      bufferedBytes = 0;
    }
  }

  @Override
  public void onReset() {
    // Replaces the window with b_2.f, the same value the field starts with.
    buffer2 = b_2.f;
  }

  /**
   * Count of valid bytes at the front of buffer2.
   */
  public int bufferedBytes;
  /**
   * Accumulates frames (bytes divided by bytes per frame), not bytes.
   */
  public long bytesWritten;
  public byte[] buffer2 = b_2.f;
  /**
   * Bytes still to skip at the front of the stream.
   */
  public int pendingBytes;

  /**
   * Set by onConfigure and cleared by the first onFlush after it; this selects the flush and
   * end-of-stream behavior.
   */
  public boolean active;
}
