package app.lens;

public final class NullRootHolder extends BaseFallback {

  public static final NullRootHolder INSTANCE = new NullRootHolder();

  public NullRootHolder() {
    super(null);
  }

}
