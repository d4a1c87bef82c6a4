package app.lens;

public final class ItemTypeFilter<T> implements Predicate<Object> {
  public static final ItemTypeFilter instance = new ItemTypeFilter<Object>();

  @Override
  public final boolean test(Object it) {
    Preconditions6.checkNotNullParameter(it, "");
    return it instanceof LensStateProvider2;
  }
}
