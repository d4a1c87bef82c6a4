package app.lens;

public final class ThrowingMapper4<T, R> implements Function {
   public static final ThrowingMapper4 INSTANCE = new ThrowingMapper4();

   @Override
   public Object apply(Object event) {
      Preconditions6.checkNotNullParameter((MappedEvent)event, "");
      throw null;
   }
}
