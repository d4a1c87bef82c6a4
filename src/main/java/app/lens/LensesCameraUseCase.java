package app.lens;

import com.belrorix.camerakit.internal.ActionRelay;

public final class LensesCameraUseCase implements LensEventSource6 {
    public final Observable2<LensCore> lensCore;
    public final LensListProvider2 lensRepository;
    public final ContentSourceFactory lensDownloadStatusProvider;
    public final ValueConsumer6<CustomDimensionEvent> operationalMetricEventReporter;
    public final ValueConsumer6<TimestampedEvent> businessMetricEventReporter;
    public final Clock2 wallClock;
    public final Clock2 systemClock;
    public final SerializedSubject<BaseComponent> actions;
    public final ValueConsumer2<BaseComponent> inputs;
    public final Observable2<DefaultBase3> outputs;

    public LensesCameraUseCase(LensEventSource6 cameraUseCase, Observable2<LensCore> lensCore, LensListProvider2 lensRepository, ContentSourceFactory lensDownloadStatusProvider, ValueConsumer6<CustomDimensionEvent> operationalMetricEventReporter, ValueConsumer6<TimestampedEvent> businessMetricEventReporter, Clock2 wallClock, Clock2 systemClock) {
        Preconditions6.checkNotNull(cameraUseCase, "cameraUseCase");
        Preconditions6.checkNotNull(lensCore, "lensCore");
        Preconditions6.checkNotNull(lensRepository, "lensRepository");
        Preconditions6.checkNotNull(lensDownloadStatusProvider, "lensDownloadStatusProvider");
        Preconditions6.checkNotNull(operationalMetricEventReporter, "operationalMetricEventReporter");
        Preconditions6.checkNotNull(businessMetricEventReporter, "businessMetricEventReporter");
        Preconditions6.checkNotNull(wallClock, "wallClock");
        Preconditions6.checkNotNull(systemClock, "systemClock");
        this.lensCore = lensCore;
        this.lensRepository = lensRepository;
        this.lensDownloadStatusProvider = lensDownloadStatusProvider;
        this.operationalMetricEventReporter = operationalMetricEventReporter;
        this.businessMetricEventReporter = businessMetricEventReporter;
        this.wallClock = wallClock;
        this.systemClock = systemClock;
        SerializedSubject<BaseComponent> serialized = PublishSubject4.create().toSerialized();
        Preconditions6.checkExpressionValueIsNotNull(serialized, "PublishSubject.create<Ca\u2026.Action>().toSerialized()");
        this.actions = serialized;
        ConsumerCombiner combiner = ConsumerCombiner.INSTANCE;
        ValueConsumer2[] consumers = new ValueConsumer2[2];
        consumers[0] = cameraUseCase.getInputs();
        ActionRelay relay = new ActionRelay(this.actions);
        consumers[1] = new FunctionConsumer5(relay);
        this.inputs = combiner.combine(consumers);
        Observable2<DefaultBase3> merged = Observable2.defer(new CameraUseCaseCallable<>(this)).share().mergeWith(cameraUseCase.getOutputs());
        Preconditions6.checkExpressionValueIsNotNull(merged, "Observable.defer {\n     \u2026th(cameraUseCase.outputs)");
        this.outputs = merged;
    }

    @Override
    public ValueConsumer2<BaseComponent> getInputs() {
        return this.inputs;
    }

    @Override
    public Observable2<DefaultBase3> getOutputs() {
        return this.outputs;
    }
}
