/*
 * Shared UtilityBase singleton, built with a null argument, whose string form is always Preview.
 */
package app.lens;

public final class PreviewState extends UtilityBase {

  public static final PreviewState INSTANCE = new PreviewState();

  public PreviewState() {
    super(null);
  }

  @Override
  public String toString() {
    return "Preview";
  }
}
