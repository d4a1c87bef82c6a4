package app.lens;

public class MeasureLayout extends ChunkReader {
  public MeasureLayout(SegmentedBuffer _buffer) {
    super(null);
  }

  // Reports what the stream has available; the requested size is ignored.
  @Override
  public int read(ReadableSource _stream, int _size) {
    return _stream.available();
  }
}
