package app.lens;

public final class IntegerEventMapper<T, R> implements Mapper2 {
   public static final IntegerEventMapper INSTANCE = new IntegerEventMapper<>();

   @Override
   public Object apply(Object value) {
      Integer position = (Integer) value;
      Preconditions6.checkNotNullParameter(position, "");
      return new LastVisibleItemPosition(position);
   }
}
