/*
 * Shared config instance created by passing null to its base class constructor.
 */
package app.lens;

public final class NullSingletonDefault extends AbstractConfigBase {

   public static final NullSingletonDefault INSTANCE = new NullSingletonDefault();

   public NullSingletonDefault() {
      super(null);
   }
}
