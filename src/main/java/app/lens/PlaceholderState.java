/*
 * Shared placeholder session state, built with a null argument to its base.
 */
package app.lens;

public final class PlaceholderState extends AbstractSession {

  public static final PlaceholderState INSTANCE = new PlaceholderState();

  public PlaceholderState() {
    super(null);
  }
}
