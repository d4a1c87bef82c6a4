/*
 * PlaceholderBase subclass passing null to its parent; EMPTY is the shared instance.
 */
package app.lens;

public final class EmptyAction2 extends PlaceholderBase {

  /**
   * Shared instance.
   */
  public static final EmptyAction2 EMPTY = new EmptyAction2();

  public EmptyAction2() {
    super(null);
  }
}
