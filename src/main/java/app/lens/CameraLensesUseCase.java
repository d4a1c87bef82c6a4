package app.lens;

public final class CameraLensesUseCase implements LensEventSource6 {
    public final SerializedSubject<BaseComponent> actionSubject;
    public final LensEventSource6 cameraUseCase;
    public final AnalyticsEventHandler analyticsEventHandler;
    public final LensListProvider2 lensRepository;
    public final Observable2<DefaultBase3> outputs;
    public final ThreadedDispatchers qualifiedSchedulers;
    public final ValueConsumer2<BaseComponent> stateObservable;

    public CameraLensesUseCase(LensEventSource6 cameraUseCase, LensListProvider2 lensRepository, AnalyticsEventHandler analyticsEventHandler, ThreadedDispatchers qualifiedSchedulers) {
        Preconditions6.checkNotNull(cameraUseCase, "cameraUseCase");
        Preconditions6.checkNotNull(lensRepository, "lensRepository");
        Preconditions6.checkNotNull(analyticsEventHandler, "analyticsEventHandler");
        Preconditions6.checkNotNull(qualifiedSchedulers, "qualifiedSchedulers");
        this.cameraUseCase = cameraUseCase;
        this.lensRepository = lensRepository;
        this.analyticsEventHandler = analyticsEventHandler;
        this.qualifiedSchedulers = qualifiedSchedulers;

        SerializedSubject subject = PublishSubject4.create().toSerialized();
        Preconditions6.checkNotNullExpression(subject, "PublishSubject.create<Ca\u2026.Action>().toSerialized()");
        this.actionSubject = subject;

        ValueConsumer2[] consumers = new ValueConsumer2[2];
        consumers[0] = ((LensSessionProvider) cameraUseCase).sessionConsumer();
        com.belrorix.camerakit.internal.md1 actionConsumer = new com.belrorix.camerakit.internal.md1(this.actionSubject);
        consumers[1] = new InvokeConsumer(actionConsumer);
        this.stateObservable = ConsumerCombiner.INSTANCE.combine(consumers);

        Observable2<DefaultBase3> outputsObservable =
                Observable2.defer(new CameraPageActionsCallable<>(this)).share().observeOn(((LensSessionProvider) cameraUseCase).scheduler());
        Preconditions6.checkNotNullExpression(outputsObservable, "Observable.defer {\n     \u2026th(cameraUseCase.outputs)");
        this.outputs = outputsObservable;
    }

    @Override
    public Observable2<DefaultBase3> getOutputs() {
        return this.outputs;
    }

    @Override
    public ValueConsumer2<BaseComponent> getStateObservable() {
        return this.stateObservable;
    }
}
