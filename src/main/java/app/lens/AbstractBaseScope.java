/*
 * Abstract base with a no-argument constructor and a marker overload that only delegates to it.
 */
package app.lens;

public abstract class AbstractBaseScope {

  public AbstractBaseScope() {}

  public AbstractBaseScope(ConstructorMarker marker) {
    this();
  }
}
