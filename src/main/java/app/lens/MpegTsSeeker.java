package app.lens;

import java.io.IOException;

public final class MpegTsSeeker implements Connection {

  /** The maximum difference in PTS between the desired time and a returned seek position. */
  private static final long MAX_PTS_TOLERANCE_US = 100_000L;

  /** Marks a timestamp that is not set. */
  private static final long TIME_UNSET = -9223372036854775807L;

  public final MediaClock tsIndex;
  public final int pid;
  public final BufferReader buffer;

  /**
   * Creates an instance.
   *
   * @param pid The stream identifier passed on when reading timestamps.
   * @param tsIndex A MediaClock instance used to convert timestamps to offsets.
   */
  public MpegTsSeeker(int pid, MediaClock tsIndex) {
    this.pid = pid;
    this.tsIndex = tsIndex;
    buffer = new BufferReader();
  }

  @Override
  public void close() {
    buffer.e(com.belrorix.camerakit.internal.b_2.f);
  }

  @Override
  public PlaybackPosition openChannel(InputSource input, long targetPts)
      throws IOException, InterruptedException {
    BufferingInputReader bufferingInputReader = (BufferingInputReader) input;
    long initialInputPosition = bufferingInputReader.position;
    // Searches at most 112800 bytes ahead, which is 600 packets of 188 bytes, or less near the end
    // of the stream.
    long cacheSize = 112800L;
    // Taking the minimum with 112800 keeps the value within int range before the cast.
    int bytesToSearch = (int) Math.min(cacheSize, bufferingInputReader.streamLength - initialInputPosition);
    buffer.k(bytesToSearch);
    bufferingInputReader.peekFully(buffer.a, 0, bytesToSearch, /* allowEndOfInput= */ false);
    int searchEndIndex = buffer.c;
    long endOfLastPacketPosition = -1L;
    long lastFoundPosition = -1L;
    long lastFoundPta = TIME_UNSET;
    // At least one full 188-byte packet must remain to continue.
    while (buffer.a() >= 188) {
      byte[] data = buffer.a;
      int searchPosition;
      // Advance to the next packet start byte (0x47).
      for (searchPosition = buffer.b; searchPosition < searchEndIndex && data[searchPosition] != 71; searchPosition++) {}
      int endOfPacket = searchPosition + 188;
      // A sync byte too close to the end cannot hold a whole packet, so the search stops.
      if (endOfPacket > searchEndIndex) {
        break;
      }
      long pts = TimestampParser.parseTimestamp(buffer, searchPosition, pid);
      if (pts != TIME_UNSET) {
        long ptsUs = tsIndex.unwrap(pts);
        // The first timestamp past the target ends the search. Buffer offsets are made absolute by
        // adding initialInputPosition. If no earlier timestamp was seen, a range is reported
        // instead.
        if (ptsUs > targetPts) {
          if (lastFoundPta == TIME_UNSET) {
            return PlaybackPosition.ofRange(
                ptsUs, initialInputPosition);
          }
          return PlaybackPosition.atPosition(initialInputPosition + lastFoundPosition);
        }

        else if (ptsUs + MAX_PTS_TOLERANCE_US > targetPts) {
          // Up to 100 ms below the target counts as a hit: target 5,050,000 us with packet
          // 5,000,000 us gives 5,100,000 > 5,050,000.
          return PlaybackPosition.atPosition(
              initialInputPosition + searchPosition);
        }

        else {
          // Too early: remember it as the best candidate and keep scanning.
          lastFoundPosition = searchPosition;
          lastFoundPta = ptsUs;
        }
      }

      // Moves past the whole packet so the next search starts after it.
      buffer.o(endOfPacket);
      endOfLastPacketPosition = endOfPacket;
    }
    // Only earlier timestamps were found: report from the last one up to the end of the last
    // packet read.
    if (lastFoundPta != TIME_UNSET) {
      return PlaybackPosition.ofWindow(
          lastFoundPta,
          initialInputPosition + endOfLastPacketPosition);
    }

    // No timestamp for pid in the searched bytes.
    return PlaybackPosition.NONE;
  }
}
