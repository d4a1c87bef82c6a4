/*
 * Abstract base whose ConstructorMarker constructor only delegates to the no-argument one.
 */
package app.lens;

public abstract class EmptyState6 {

  public EmptyState6() {
  }

  public EmptyState6(ConstructorMarker marker) {
    this();
  }
}
