/*
 * A singleton AbstractConfigBase subclass exposed as instance and built with a null base argument.
 */
package app.lens;

public final class Result extends AbstractConfigBase {
   public static final Result instance = new Result();

   public Result() {
      super(null);
   }
}
