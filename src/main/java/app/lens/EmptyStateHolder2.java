/*
 * Shared singleton holder whose parent constructor receives null.
 */
package app.lens;

public final class EmptyStateHolder2 extends AbstractHolder4 {
  public static final EmptyStateHolder2 INSTANCE = new EmptyStateHolder2();

  public EmptyStateHolder2() {
    super(null);
  }
}
