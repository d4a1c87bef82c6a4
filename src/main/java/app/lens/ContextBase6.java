/*
 * Abstract base whose marker-taking constructor only delegates to the no-argument one.
 */
package app.lens;

public abstract class ContextBase6 {
  public ContextBase6() {}
  public ContextBase6(
    ViewBuilderMarker defaultConstructorMarker
  ) {
    this();
  }
}
