package app.lens;

public final class ConstantResultMapper<T, R> implements Mapper2<EmptyState11, R> {
  public static final ConstantResultMapper INSTANCE = new ConstantResultMapper<>();

  @Override public R apply(EmptyState11 p1) {
    Preconditions6.checkParameterNotNull(p1, "");
    return (R) EmptyOperation.INSTANCE;
  }
}
