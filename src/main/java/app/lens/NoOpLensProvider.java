/*
 * Stateless ProcessingSession: lifecycle calls do nothing, configure only checks its two sets,
 * finish returns a new SessionResult of null values on each call, and results returns
 * EmptyObservable3.EMPTY.
 */
package app.lens;

import java.util.Set;

/**
 * A {@link ProcessingSession} that does nothing.
 */
public final class NoOpLensProvider implements ProcessingSession {

  public static final NoOpLensProvider INSTANCE = new NoOpLensProvider();

  @Override public void configure(Set<? extends LensMarker2> filters,
      Set<? extends com.belrorix.camerakit.internal.la5> backends) {
    Preconditions6.checkParameter(filters, "filters");
    Preconditions6.checkParameter(backends, "backends");
  }

  @Override public void prepare() {
  }

  @Override public void resume() {
  }

  @Override public void release() {
  }

  @Override public SessionResult finish() {
    // A new object is created on every call, so two results are never the same instance.
    return new SessionResult(null, null, null, null, null, 31, null);
  }

  @Override public Observable2<BaseConfig6> results() {
    Observable2 empty = EmptyObservable3.EMPTY;
    Preconditions6.checkValue(empty, "Observable.empty()");
    return empty;
  }
}
