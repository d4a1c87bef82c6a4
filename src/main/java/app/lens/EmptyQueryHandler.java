package app.lens;

/**
 * Returns an empty result for every query.
 */
public final class EmptyQueryHandler implements LensProvider2 {

  public static final EmptyQueryHandler INSTANCE = new EmptyQueryHandler();

  @Override
  public Observable2<DefaultsHolder> loadLens(ContextBase6 queryCriteria) {
    Preconditions6.checkNotNull(queryCriteria, "queryCriteria");
    Observable2 empty = EmptyObservable3.EMPTY;
    Preconditions6.checkExpressionNotNull(empty, "Observable.empty()");
    return empty;
  }

}
