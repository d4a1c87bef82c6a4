package app.lens;

public final class AnalyticsUseCase implements ScreenStateStore {
    public static final BaseRequest ZERO = new FinishedState(0, 0L);
    public final AnalyticsEventHandler analyticsEventHandler;
    public final Clock2 clock;
    public final ValueHolder lazyStream;
    public final ScreenStateStore useCase;

    public AnalyticsUseCase(ScreenStateStore useCase, Clock2 clock, AnalyticsEventHandler analyticsEventHandler) {
        Preconditions6.checkParameterNotNull(useCase, "useCase");
        Preconditions6.checkParameterNotNull(clock, "clock");
        Preconditions6.checkParameterNotNull(analyticsEventHandler, "analyticsEventHandler");
        this.useCase = useCase;
        this.clock = clock;
        this.analyticsEventHandler = analyticsEventHandler;
        this.lazyStream = LazyFactory.createLazyDefault(new com.belrorix.camerakit.internal.cw1(this));
    }

    @Override // app.lens.ScreenStateStore
    public final ValueConsumer2<AbstractBaseA> actionConsumer() {
        return this.useCase.actionConsumer();
    }

    @Override // app.lens.ScreenStateStore
    public final Observable2<BaseProvider> stateObservable() {
        return (Observable2) this.lazyStream.getValue();
    }
}
