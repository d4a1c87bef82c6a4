/*
 * Subscribes a LatencyReporter bound to this tracker to the lens loading latency stream, so the
 * reporter can reach the metric reporter and clock through the tracker's public fields.
 * getObservable exposes the tracker itself through ObservableFactory.fromSource.
 */
package app.lens;

public final class LoadingLatencyTracker implements ObservableSourceProvider {

  public final Observable<LensLoadingLatency> lensLoadingLatency;
  public final ValueConsumer6<CustomDimensionEvent> operationalMetricEventReporter;
  public final Clock2 systemClock;

  @Override
  public final Disposable getScheduler() {
    // Every call makes a new subscription, with the shared error, empty-task and no-op helpers
    // from Functions as the other arguments; the returned Disposable is the only handle for ending
    // it.
    Disposable subscription = (lensLoadingLatency.e(new LatencyReporter<>(this), Functions.ERROR_CONSUMER, Functions.EMPTY_TASK, Functions.NOOP_CONSUMER));
    Preconditions6.g(subscription, "lensLoadingLatency\n     \u2026          )\n            }");
    return subscription;
  }

  public LoadingLatencyTracker(Observable<LensLoadingLatency> lensLoadingLatency, ValueConsumer6<CustomDimensionEvent> operationalMetricEventReporter, Clock2 systemClock) {
    Preconditions6.i(lensLoadingLatency, "lensLoadingLatency");
    Preconditions6.i(operationalMetricEventReporter, "operationalMetricEventReporter");
    Preconditions6.i(systemClock, "systemClock");
    this.lensLoadingLatency = lensLoadingLatency;
    this.operationalMetricEventReporter = operationalMetricEventReporter;
    this.systemClock = systemClock;
  }

  @Override
  public Observable<Object> getObservable() {
    return   ( ObservableFactory.fromSource(this));
  }
}
