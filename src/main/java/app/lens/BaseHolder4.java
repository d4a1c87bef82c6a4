/*
 * Abstract base whose ConstructorMarker constructor only delegates to the no-argument one.
 */
package app.lens;

public abstract class BaseHolder4 {

  public BaseHolder4() {
  }

  public BaseHolder4(ConstructorMarker marker) {
    this();
  }
}
