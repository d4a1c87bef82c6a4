package app.lens;

import java.io.IOException;

public class ScheduledRequest extends BaseRequest {

  public final Http2ReaderTask reader;
  public final BitfieldArray bitfield;

  public ScheduledRequest(Http2ReaderTask reader, String id, Object[] args,
      BitfieldArray bitfield) {
    super(id, args);
    this.reader = reader;
    this.bitfield = bitfield;
  }

  @Override
  public void run() {
    try {
      reader.frameWriter.sink.write(bitfield);
    } catch (IOException ignored) {
    }
  }
}
