/*
 * Consumer that starts the stored stopwatch each time it accepts a value. The accepted value must
 * be a Disposable.
 */
package app.lens;

public final class RefreshOnSubscribe<T> implements ValueConsumer2 {
  public final Stopwatch refreshable;

  public RefreshOnSubscribe(Stopwatch refreshable) {
    this.refreshable = refreshable;
  }

  @Override
  public void accept(Object o) {
    Disposable disposable = (Disposable) o;
    this.refreshable.start();
  }
}
