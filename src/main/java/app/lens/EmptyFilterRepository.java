/*
 * Lens loader with no content: loadLenses rejects null criteria, then returns the shared
 * EmptyObservable3.EMPTY whatever the criteria are.
 */
package app.lens;

public final class EmptyFilterRepository implements LensLoader2 {

  /**
   * A stateless singleton shared by all callers.
   */
  public static final EmptyFilterRepository INSTANCE = new EmptyFilterRepository();

  @Override
  public Observable2<MediaLoadResult> loadLenses(ProviderBase queryCriteria) {
    Preconditions6.checkNotNullParameter(queryCriteria, "queryCriteria");
      Observable2 empty = EmptyObservable3.EMPTY;
      Preconditions6.checkExpressionValueIsNotNull(empty, "Observable.empty()");
      return empty;
  }
}
