/*
 * Stateless shared mapper from a LensCore to its component id; any other input fails the cast.
 */
package app.lens;

public final class LensIdMapper2<T, R> implements Function {
   public static final LensIdMapper2 INSTANCE = new LensIdMapper2<>();

   @Override
   public Object apply(Object it) {
      LensCore lensCore = (LensCore)it;
      Preconditions6.checkNotNullParameter(lensCore, "it");
      return lensCore.getComponent().getId();
   }
}
