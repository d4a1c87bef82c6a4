package app.lens;

public final class DelayedCompletableMapper<T, R> implements Function {
  public final ScheduledDelegate component;
  public final Object input;

  @Override
  public Object apply(Object obj) {
    Completable completable = Completable.fromRunnable(new CloseLeaseRunnable(this))
        .subscribeOn(component.schedulers.components.qualifiedSchedulers.io());
    Preconditions6.checkNotNullExpressionValue(
        completable,
        "Completable.fromRunnable\u2026qualifiedSchedulers.io())");
    return completable.toSingleDefault(obj);
  }

  public DelayedCompletableMapper(ScheduledDelegate component, Object input) {
    this.component = component;
    this.input = input;
  }
}
