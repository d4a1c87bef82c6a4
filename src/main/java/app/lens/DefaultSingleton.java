package app.lens;

public final class DefaultSingleton extends AbstractStateHolder {

  public DefaultSingleton() {
    super(null);
  }

  public static final DefaultSingleton INSTANCE;
  static {
    DefaultSingleton value = new DefaultSingleton();
    INSTANCE = value;
  }
}
