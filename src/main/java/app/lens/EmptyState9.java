/*
 * BaseHandle subclass passing null to its parent; EMPTY is the shared instance.
 */
package app.lens;

public final class EmptyState9 extends BaseHandle {

  /**
   * Shared instance.
   */
  public static final EmptyState9 EMPTY = new EmptyState9();

  public EmptyState9() {
    super(null);
  }
}
