package app.lens;

public final class ByteArrayRequestBody extends TimedSource {

  public final byte[] content;

  public final int offset;
  public final ContentType contentType;
  public final int length;

  public ByteArrayRequestBody(ContentType contentType, int length, byte[] content, int offset) {
    super();
    this.contentType = contentType;
    this.length = length;
    this.content = content;
    this.offset = offset;
  }

  @Override
  public long getTimestamp() {
    return this.length;
  }

  @Override
  public void setListener(ByteSink byteSink) {
    byteSink.write(this.content, this.offset, this.length);
  }

  @Override
  public ContentType getClock() {
    return this.contentType;
  }
}
