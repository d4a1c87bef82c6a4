/*
 * Abstract base whose marker constructor simply delegates to the no-argument constructor.
 */
package app.lens;

public abstract class AbstractConfigHolder {
  public AbstractConfigHolder() {}

  public AbstractConfigHolder(ConstructorMarker marker) {
    this();
  }
}
