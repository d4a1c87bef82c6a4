/*
 * Empty abstract base; the marker constructor just forwards to the no-argument constructor.
 */
package app.lens;

public abstract class ContextlessBase {
  public ContextlessBase() {}
  public ContextlessBase(
    ViewBuilderMarker defaultConstructorMarker
  ) {
    this();
  }
}
