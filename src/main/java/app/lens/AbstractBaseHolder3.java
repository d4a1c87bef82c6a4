/*
 * Abstract base whose marker constructor simply delegates to the no-argument constructor.
 */
package app.lens;

public abstract class AbstractBaseHolder3 {
  public AbstractBaseHolder3() {}

  public AbstractBaseHolder3(ConstructorMarker marker) {
    this();
  }
}
