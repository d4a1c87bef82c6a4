package app.lens;

@SuppressWarnings("WeakerAccess")
public final class ByteReader extends SearchSeeker {

  public ByteReader(
    MediaClock timestampAdjuster, long durationUs, long inputLength) {
    // Searches timestamps 0 to durationUs + 1 over byte offsets 0 to inputLength.
    super(
        new TimestampConverter(),
        new PsTimestampSeeker(timestampAdjuster, null),
        durationUs,
        0,
        durationUs + 1,
        0,
        inputLength,
        PACKET_SIZE,
        ITERATIONS);
  }

  /**
   * Reads a big-endian integer from four bytes.
   * @param data A byte array containing the integer
   * @param index 0 based index of the most significant byte.
   * @return bytes int
   */
  public static int readInt(byte[] data, int index) {
    // Masking with 0xFF stops sign extension: bytes 12 34 56 78 give 0x12345678. Requires index +
    // 3 within the array.
    return (data[index] & 0xFF) << 24
      | (data[index + 1] & 0xFF) << 16
      | (data[index + 2] & 0xFF) << 8
      | (data[index + 3] & 0xFF);
  }

  private static final int PACKET_SIZE = 188;
  private static final int ITERATIONS = 1000;
}
