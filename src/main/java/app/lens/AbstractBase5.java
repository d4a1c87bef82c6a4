/*
 * Abstract base whose ConstructorMarker constructor ignores the marker and delegates to the
 * no-argument constructor.
 */
package app.lens;

public abstract class AbstractBase5 {

  public AbstractBase5() {
  }

  public AbstractBase5(ConstructorMarker marker) {
    this();
  }
}
