package app.lens;

/**
 * Maps a {@link LensCore} to a stream of flags built from its state changes and the session's
 * activation state, starting with {@code false}.
 */
public final class LensAssetLoader2<T, R> implements Function {
  public final ActivationLensSource session;
  public final LensRequest assetStore;
  public final long delayMillis;

  public LensAssetLoader2(
      ActivationLensSource session, LensRequest assetStore, long delayMillis) {
    this.session = session;
    this.assetStore = assetStore;
    this.delayMillis = delayMillis;
  }

  @Override
  public Object apply(Object o) {
    LensCore lensCore = (LensCore) o;
    Preconditions6.checkNotNullParameter(lensCore, "lensCore");
    Observable states = lensCore.state().changes();
    ParentLensMatcher matcher = new ParentLensMatcher<>(this);
    Observable mapped = new TransformedObservable<>(states, matcher).q0(AlwaysTrueMapper.INSTANCE);
    ActivationStateSource activations = this.session.core.state.activations;
    ResultPresenceFilter filter = ResultPresenceFilter.INSTANCE;
    return mapped
        .t0(new TransformedObservable<>(activations, filter))
        .a0(Boolean.FALSE)
        .q0(new TimedResultMapper<>(this));
  }
}
