/*
 * Hands successive slices of one byte array to a sink, starting at the position passed as maximum.
 */
package app.lens;

public class ByteArrayWriter extends ChunkReader {

  public int offset;
  public final byte[] data;

  public ByteArrayWriter(SegmentedBuffer segmentedBuffer, int maximum,
      byte[] data) {
    super(null);
    this.data = data;
    offset = maximum;
  }

  @Override
  public int read(ByteSink dest, int length) {
    // Each read resumes where the previous one ended.
    dest.write(this.data, offset, length);
    offset += length;
    return 0;
  }
}
