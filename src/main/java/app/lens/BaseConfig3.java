/*
 * Stateless abstract base whose marker constructor ignores its argument and delegates to the
 * no-argument one.
 */
package app.lens;

abstract public class BaseConfig3 {

   public BaseConfig3() {}

   public BaseConfig3(ViewBuilderMarker marker) {
      this();
   }

}
