/*
 * Abstract base whose marker constructor ignores the marker and runs the no-argument constructor.
 */
package app.lens;

public abstract class BaseLayerCompat {
   public BaseLayerCompat(ViewBuilderMarker marker) {
      this();
   }

   public BaseLayerCompat() {
   }
}
