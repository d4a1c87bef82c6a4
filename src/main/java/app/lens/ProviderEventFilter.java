package app.lens;

public final class ProviderEventFilter<T> implements ItemPredicate<Object> {
  public static final ProviderEventFilter INSTANCE = new ProviderEventFilter<>();

  @Override
  public final boolean test(Object it) {
    NullChecks.checkParameter(it, "");
    return it instanceof WithSelectedLens;
  }
}
