package app.lens;

public final class NullDefaultSingleton extends BaseDispatcher {

  public NullDefaultSingleton() {
    super(null);
  }

  public static final NullDefaultSingleton INSTANCE;
  static {
    NullDefaultSingleton value = new NullDefaultSingleton();
    INSTANCE = value;
  }
}
