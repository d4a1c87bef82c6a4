package app.lens;

public final class InputOutputMapper implements ActionHandler2 {

    public final AnalyticsEventHandler analyticsEventHandler;
    public final ValueConsumer2<LensBaseContainer> inputConsumer;
    public final Observable<ContextBase> outputs;

    public InputOutputMapper(ActionHandler2 useCase, AnalyticsEventHandler analyticsEventHandler) {
        NullChecks.checkParameterIsNotNull(useCase, "useCase");
        NullChecks.checkParameterIsNotNull(analyticsEventHandler, "analyticsEventHandler");
        this.analyticsEventHandler = analyticsEventHandler;
        DefaultActionHandler defaultUseCase = (DefaultActionHandler) useCase;
        this.inputConsumer = defaultUseCase.getInputConsumer();
        Observable deferred = Observable.defer(new OfTypeCallable<>(this, useCase));
        NullChecks.checkExpressionValueIsNotNull(deferred, "Observable.defer {\n     \u2026entHandler::handle)\n    }");
        com.belrorix.camerakit.internal.jx0 lookseryFeature = com.belrorix.camerakit.internal.jx0.LOOKSERY;
        Observable e = AssemblyHooks.onAssembly(deferred).v0().mergeWith(defaultUseCase.getOutputs());
        NullChecks.checkExpressionValueIsNotNull(e, "Observable.defer {\n     \u2026ergeWith(useCase.outputs)");
        this.outputs = e;
    }

    @Override
    public ValueConsumer2<LensBaseContainer> getInputConsumer() {
        return this.inputConsumer;
    }

    @Override
    public Observable<ContextBase> getOutputs() {
        return this.outputs;
    }
}
