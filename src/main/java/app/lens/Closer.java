package app.lens;

import java.io.Closeable;

public final class Closer implements Closeable {

  @Override
  public void close() {}
}
