package app.lens;

public final class ActionDispatcher implements ModelMapper2 {
    public final AnalyticsEventHandler analyticsEventHandler;
    public final ModelMapper2 useCase;
    public final SerializedSubject<Action> actions;
    public final ValueConsumer2<Action> stateStream;
    public final ValueHolder componentLazy;

    public ActionDispatcher(AnalyticsEventHandler analyticsEventHandler, ModelMapper2 useCase) {
        Preconditions6.checkNotNullParameter(analyticsEventHandler, "analyticsEventHandler");
        Preconditions6.checkNotNullParameter(useCase, "useCase");
        this.analyticsEventHandler = analyticsEventHandler;
        this.useCase = useCase;
        SerializedSubject serialized = PublishSubject4.create().toSerialized();
        Preconditions6.checkNotNullExpressionValue(serialized, "PublishSubject.create<Vi\u2026.Action>().toSerialized()");
        this.actions = serialized;
        ConsumerCombiner combiner = ConsumerCombiner.INSTANCE;
        ValueConsumer2[] consumers = new ValueConsumer2[2];
        consumers[0] = new ConsumerAdapter18(new com.belrorix.camerakit.internal.p16(this.actions));
        consumers[1] = new ConsumerAdapter18(new com.belrorix.camerakit.internal.q16(((ActionsHub) useCase).getActions()));
        this.stateStream = combiner.combine(consumers);
        this.componentLazy = LazyFactory.createLazyDefault(new com.belrorix.camerakit.internal.s16(this));
    }

    @Override
    public ValueConsumer2<Action> getActions() {
        return stateStream;
    }

    @Override
    public Observable<ComponentState> getStates() {
        return (Observable) componentLazy.getValue();
    }
}
