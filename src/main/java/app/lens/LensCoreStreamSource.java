/*
 * On connect, switches to a new inner stream each time lensCore emits. Each inner stream is built
 * by a LensCoreSwitcher that is given this object, and so reaches the camera lifecycle, metric
 * reporter and clock. Results go to a LensCoreObserver, and connect returns the subscription.
 * observe delegates to StreamSources.observe.
 */
package app.lens;

public final class LensCoreStreamSource implements StreamSource {
    public final EventStream<LensCore> lensCore;
    public final EventStream<CameraLifecycle> cameraLifecycle;
    public final ValueConsumer<OperationalMetricEvent> operationalMetricEventReporter;
    public final Clock clock;

    @Override
    public Subscription connect() {
        // switchMap drops the previous inner stream whenever a new LensCore arrives, so only the
        // latest core is followed.
        EventStream stream = lensCore.switchMap(new LensCoreSwitcher<>(this));
        com.belrorix.camerakit.internal.jx0 source = com.belrorix.camerakit.internal.jx0.LOOKSERY;
        // Errors go to the shared default handler. Completion and the subscription callback use
        // empty defaults.
        Subscription subscription = stream.subscribe(new LensCoreObserver<>(this), SubscriberDefaults.ERROR_HANDLER,
                SubscriberDefaults.EMPTY_ACTION, SubscriberDefaults.EMPTY_CONSUMER);
        return subscription;
    }

    public LensCoreStreamSource(EventStream<LensCore> lensCore, EventStream<CameraLifecycle> cameraLifecycle,
            ValueConsumer<OperationalMetricEvent> operationalMetricEventReporter, Clock clock) {
        this.lensCore = lensCore;
        this.cameraLifecycle = cameraLifecycle;
        this.operationalMetricEventReporter = operationalMetricEventReporter;
        this.clock = clock;
    }

    @Override
    public EventStream<Object> observe() {
        return StreamSources.observe(this);
    }
}
