/*
 * Abstract base whose marker constructor ignores the marker and runs the no-argument constructor.
 */
package app.lens;

public abstract class BaseLayer {
   public BaseLayer(ViewBuilderMarker marker) {
      this();
   }

   public BaseLayer() {
   }
}
