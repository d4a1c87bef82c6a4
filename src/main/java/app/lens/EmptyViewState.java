/*
 * ViewStateBase subclass passing null to its parent; EMPTY is the shared instance.
 */
package app.lens;

public final class EmptyViewState extends ViewStateBase {

  /**
   * Shared instance.
   */
  public static final EmptyViewState EMPTY = new EmptyViewState();

  public EmptyViewState() {
    super(null);
  }
}
