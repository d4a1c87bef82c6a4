package app.lens;

/**
 * Subscribes to the lens core stream and reports business metric events.
 */
public final class LensEventReporter implements LensSource {
  public final Observable<LensCore> lensCoreObservable;
  public final ValueConsumer2<TimestampedEvent> metricReporter;
  public final Clock2 clock;

  @Override
  public Disposable start() {
    Disposable disposable = lensCoreObservable
        .x0(LensCoreMapper.INSTANCE)
        .e(new LensCoreEventObserver<>(this),
            DefaultCallbacks.ON_ERROR,
            DefaultCallbacks.ON_COMPLETE,
            DefaultCallbacks.ON_SUBSCRIBE);
    Preconditions6.checkNotNullExpressionValue(disposable, "observableLensCore\n     \u2026          }\n            }");
    return disposable;
  }

  public LensEventReporter(Observable<LensCore> lensCoreObservable,
                           ValueConsumer2<TimestampedEvent> businessMetricEventReporter,
                           Clock2 systemClock) {
    Preconditions6.checkNotNullParameter(lensCoreObservable, "observableLensCore");
    Preconditions6.checkNotNullParameter(businessMetricEventReporter, "businessMetricEventReporter");
    Preconditions6.checkNotNullParameter(systemClock, "systemClock");
    this.lensCoreObservable = lensCoreObservable;
    this.metricReporter = businessMetricEventReporter;
    this.clock = systemClock;
  }

  @Override
  public Observable<Object> events() {
    return ObservableFactory.of(this);
  }
}
