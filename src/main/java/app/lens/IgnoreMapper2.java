package app.lens;

public final class IgnoreMapper2 extends AbstractSessionRequest {
  public static final IgnoreMapper2 INSTANCE = new IgnoreMapper2();

  @Override
  public Object apply(Object rectangle) {
    Preconditions6.checkNotNull((Rectangle) rectangle, "ignored");
    return this;
  }

  public IgnoreMapper2() {
    super(null);
  }
}
