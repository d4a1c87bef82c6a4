package app.lens;

public final class NoneSentinel extends AbstractBase2 {

  public static final NoneSentinel INSTANCE = new NoneSentinel();

  public NoneSentinel() {
    super(null);
  }
}
