/*
 * Contract with current() and elapsed() getters and an update() setter for a PixelAspectRatio.
 */
package app.lens;

public interface TimedSource2 {

   PixelAspectRatio current();

   long elapsed();

   void update(PixelAspectRatio ratio);
}
