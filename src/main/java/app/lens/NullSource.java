package app.lens;

public final class NullSource extends BaseCompat {

  public static final NullSource INSTANCE = new NullSource();

  public NullSource() {
    super(null);
  }
}
