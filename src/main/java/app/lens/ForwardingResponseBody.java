package app.lens;

import java.io.IOException;
import java.util.logging.Logger;

public final class ForwardingResponseBody extends CloseableSource {
  public final CloseableSource delegate;
  public IOException ioException;

  public ForwardingResponseBody(CloseableSource delegate) {
    this.delegate = delegate;
  }

  @Override
  public ContentType getContentType() {
    return delegate.getContentType();
  }

  @Override
  public ByteSource getSource() {
    ThrowingSource source = new ThrowingSource(this, this.delegate.getSource());
    Logger logger = IoSupport.logger;
    return new BufferedByteSource(source);
  }

  @Override
  public long getLength() {
    return delegate.getLength();
  }

  @Override
  public void close() {
    delegate.close();
  }
}
