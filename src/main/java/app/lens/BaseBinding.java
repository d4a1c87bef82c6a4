/*
 * Abstract binding base whose marker constructor ignores the marker.
 */
package app.lens;

public abstract class BaseBinding<T> {

  public BaseBinding() {
  }

  public BaseBinding(ViewBuilderMarker marker) {
    this();
  }
}
