package app.lens;

/**
 * Merges the lens core's initiated and loaded event streams into a single stream.
 */
public final class ResultStreamMerger<T, R> implements Function {
  public static final ResultStreamMerger INSTANCE = new ResultStreamMerger<>();

  @Override
  public Object apply(Object o) {
    final LensCore lensCore = (LensCore) o;
    Preconditions6.checkNotNullParameter(lensCore, "");

    final Observable initiatedEvents =
        new TakeWhileObservable<>(lensCore.getSourceProvider().createSource(), TypeFilter6.INSTANCE)
            .cast(new CastFunction<>(InitiatedEvent.class));
    Preconditions6.checkNotNullExpressionValue(initiatedEvents, "this.filter { it is R }.cast(R::class.java)");

    final Observable loadedEvents =
        new TakeWhileObservable<>(lensCore.getSourceProvider().createSource(), InstanceOfFilter3.INSTANCE)
            .cast(new CastFunction<>(Loaded.class));
    Preconditions6.checkNotNullExpressionValue(loadedEvents, "this.filter { it is R }.cast(R::class.java)");

    return Observable.merge(initiatedEvents, loadedEvents);
  }
}
