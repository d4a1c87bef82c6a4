package app.lens;

public final class NoOpDispatcher extends AbstractContextHolder {
  public static final NoOpDispatcher INSTANCE = new NoOpDispatcher();

  public NoOpDispatcher() {
    super(null);
  }
}
