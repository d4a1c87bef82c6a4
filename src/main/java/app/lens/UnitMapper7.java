/*
 * Shared stateless function that turns any RecyclerViewScrollEvent into ResetEvent.INSTANCE,
 * failing on null or other input types.
 */
package app.lens;

public final class UnitMapper7<T, R> implements Function {
   public static final UnitMapper7 INSTANCE;

   @Override
   public Object apply(Object o) {
      Preconditions6.checkNotNullParameter((RecyclerViewScrollEvent)o, "it");
      return ResetEvent.INSTANCE;
   }

   static {
      UnitMapper7 mapper = new UnitMapper7();
      INSTANCE = mapper;
   }
}
