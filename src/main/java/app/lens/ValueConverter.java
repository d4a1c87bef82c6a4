/*
 * Function that converts each value with Converters.DEFAULT; the constructor's owner argument is
 * not kept.
 */
package app.lens;

public final class ValueConverter implements Function {

   @Override
   public final Object apply(Object value) {
      return com.belrorix.camerakit.internal.Converters.DEFAULT.convert(value);
   }

    public ValueConverter(ConverterOwner owner) {
    }
}
