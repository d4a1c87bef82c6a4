package app.lens;

public final class NullSink extends ParamBase {
  public static final NullSink INSTANCE = new NullSink();

  public NullSink() {
    super(null);
  }
}
