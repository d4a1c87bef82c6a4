package app.lens;

public final class EmptyStateMapper<T, R> implements Function {
   public static final EmptyStateMapper INSTANCE = new EmptyStateMapper<>();

   @Override
   public Object apply(Object input) {
      Preconditions6.checkNotNullParameter((EmptyAction4) input, "");
      return new OpenEntryPoint(NoOrigin.INSTANCE);
   }
}
