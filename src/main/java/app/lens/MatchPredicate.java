package app.lens;

/** Matches items whose provided config is a {@link TargetConfig}. */
public final class MatchPredicate<T> implements Predicate {
  public static final MatchPredicate INSTANCE = new MatchPredicate();

  @Override
  public boolean test(Object value) {
    ItemModel model = (ItemModel) value;
    Preconditions6.checkNotNullParameter(model, "");
    return ((LensProvider4) ((ProviderItem) model).provider).provideConfig() instanceof TargetConfig;
  }
}
