package app.lens;

import java.io.IOException;

/** Outputs raw audio data to a track in whole blocks. */
public final class RawAudioTrackOutput implements AudioSink {
  public final AudioFormat audioFormat;
  public final ExtractorOutput extractorOutput;
  public final TrackOutput trackOutput;
  public final com.belrorix.camerakit.internal.c0_2 outputFormat;
  public final int bufferSize;

  public int pendingBytes;
  public long timeUs;
  public long sampleCount;

  /**
   * Creates an instance.
   *
   * @param extractorOutput {@link ExtractorOutput} to receive parsed extractor output.
   * @param trackOutput {@link TrackOutput} to receive parsed audio samples.
   * @param audioFormat {@link AudioFormat} specifying character of raw audio data.
   * @param mimeType format type passed on to the output format.
   * @param pcmEncoding encoding value passed on to the output format.
   * @throws com.belrorix.camerakit.internal.j0_2 If the block size does not match the format.
   */
  public RawAudioTrackOutput(
      ExtractorOutput extractorOutput,
      TrackOutput trackOutput,
      AudioFormat audioFormat,
      String mimeType,
      int pcmEncoding) throws com.belrorix.camerakit.internal.j0_2 {
    this.extractorOutput = extractorOutput;
    this.trackOutput = trackOutput;
    this.audioFormat = audioFormat;

    // e.g. 2 channels of 16 bits give 2 * 16 / 8 = 4 bytes per frame.
    int bytesPerFrame = audioFormat.channelCount * audioFormat.bitsPerSample / Byte.SIZE;
    // About a tenth of a second of audio: 44100 Hz * 4 bytes / 10 = 17640 bytes.
    int minBufferSize = audioFormat.sampleRate * bytesPerFrame / 10;
    // Each block must hold exactly one frame; otherwise construction fails with j0_2.
    if (audioFormat.blockSize != bytesPerFrame) {
      throw new com.belrorix.camerakit.internal.j0_2("Expected block size: " + bytesPerFrame + "; got: "
          + audioFormat.blockSize);
    }
    // At least one frame, so very low sample rates still fill a whole block.
    bufferSize = Math.max(bytesPerFrame, minBufferSize);

    // Bitrate argument is sampleRate * bytesPerFrame * 8, e.g. 44100 * 4 * 8 = 1411200.
    outputFormat = com.belrorix.camerakit.internal.c0_2.a(
        null,
        mimeType,
        null,
        audioFormat.sampleRate * bytesPerFrame * Byte.SIZE,
        bufferSize,
        audioFormat.channelCount,
        audioFormat.sampleRate,
        pcmEncoding,
        null,
        null,
        0,
        null);
  }

  @Override
  public void seek(long timeUs) {
    // Drops partly read data and resets the sample count, so timestamps restart from the new
    // timeUs.
    this.timeUs = timeUs;
    pendingBytes = 0;
    sampleCount = 0;
  }

  @Override
  public void startTrack(int track, long duration) {
    ((ExtractorOutputImpl) extractorOutput).sendEvent(
        new TrackEvent(
            audioFormat,
            1,
            track,
            duration));
    trackOutput.formatChanged(outputFormat);
  }

  @Override
  public boolean read(SampleSource input, long remaining) throws IOException, InterruptedException {
    boolean endOfStream = remaining == 0L;
    // Fills up to bufferSize bytes; stops early when remaining is 0 or readSample returns -1.
    while (!endOfStream && pendingBytes < bufferSize) {
      int bytesToRead = (int) Math.min(bufferSize - pendingBytes, remaining);
      int bytesAppended = trackOutput.readSample(input, bytesToRead, true);
      if (bytesAppended == -1) {
        endOfStream = true;
      } else {
        pendingBytes += bytesAppended;
      }
    }

    int frameBytes = audioFormat.blockSize;
    // Only whole frames are committed and the rest stays pending, e.g. 17643 bytes of 4-byte
    // frames give 4410 frames with 3 bytes left.
    int pendingFrameCount = pendingBytes / frameBytes;
    if (pendingFrameCount > 0) {
      long frameTimeUs = timeUs
          + com.belrorix.camerakit.internal.b_2.e(sampleCount, 1000000L, audioFormat.sampleRate);
      int bufferSize = pendingFrameCount * frameBytes;
      int remainingBytes = pendingBytes - bufferSize;
      trackOutput.sampleMetadata(frameTimeUs, 1, bufferSize, remainingBytes, null);
      // sampleCount grows by frames, not bytes, so the next timestamp follows on from these
      // frames.
      sampleCount += pendingFrameCount;
      pendingBytes = remainingBytes;
    }

    return endOfStream;
  }
}
