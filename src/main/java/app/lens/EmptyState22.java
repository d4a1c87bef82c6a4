/*
 * Shared singleton extending EmptyBase2, built by passing null to its parent constructor.
 */
package app.lens;

public final class EmptyState22 extends EmptyBase2 {

  public static final EmptyState22 instance = new EmptyState22();

  public EmptyState22() {
    super(null);
  }
}
