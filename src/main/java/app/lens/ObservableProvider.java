package app.lens;

/**
 * An interface that abstracts the production of an {@link Observable}.
 */
public interface ObservableProvider<T> {
  Observable<T> getObservable();
}
