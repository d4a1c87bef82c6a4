/*
 * Turns each UnlockClickedEvent into the result of LensQueries.queryFirstLens on the presenter's
 * lensRepository for that event's lensId.
 */
package app.lens;

public final class PayloadMapper3<T, R> implements xn5 {

  public final LensPresenter2 repository;

  public PayloadMapper3(LensPresenter2 repository) {
    this.repository = repository;
  }

  @Override
  public Object a(Object o) {
    UnlockClickedEvent event = (UnlockClickedEvent) o;
    Preconditions6.checkParameterNotNull(event, "it");
    return LensQueries.queryFirstLens(repository.lensRepository, event.lensId);
  }
}
