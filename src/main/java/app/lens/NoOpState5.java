/*
 * Shared fallback instance that passes null to its base constructor.
 */
package app.lens;

public final class NoOpState5 extends BaseFallback {

  public static final NoOpState5 INSTANCE = new NoOpState5();

  public NoOpState5() {
    super(null);
  }
}
