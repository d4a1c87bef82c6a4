package app.lens;

/**
 * A function that will invoke {@link CloseableSource#close()} on the given input, returning
 * {@code null}.
 */
public final class StreamCloser implements Transformer2 {

  public static final StreamCloser INSTANCE = new StreamCloser();

  @Override
  public Object transform(Object input) {
    ((CloseableSource) input).close();
    return null;
  }
}
