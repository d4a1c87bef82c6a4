package app.lens;

public final class NotFilter<T, R> implements Function {
   public static final NotFilter INSTANCE = new NotFilter();

   @Override
   public Object apply(Object input) {
      DisplayState base = (DisplayState) input;
      NullChecks.checkNotNull(base, "");
      return !(base instanceof IdleDisplayState);
   }
}
