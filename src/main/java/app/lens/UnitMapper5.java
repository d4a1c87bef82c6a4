package app.lens;

public final class UnitMapper5<T, R> implements Function {
   public static final UnitMapper5 INSTANCE = new UnitMapper5();

   @Override
   public Object apply(Object state) {
      Preconditions6.checkNotNullParameter((NoOpState)state, "");
      return EmptyMetadata.INSTANCE;
   }
}
