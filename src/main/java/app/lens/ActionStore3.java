package app.lens;

public final class ActionStore3 implements LensTransformer {
    public final SerializedSubject<AbstractRequest2> actionSubject;
    public final Marker5 settings;
    public final ValueConsumer2<AbstractRequest2> actionStream;
    public final ValueHolder lazyState;

    public ActionStore3(Marker5 settings) {
        Preconditions6.checkNotNullParameter(settings, "settings");
        this.settings = settings;
        SerializedSubject serialized = PublishSubject4.create().toSerialized();
        Preconditions6.checkNotNullExpressionValue(serialized, "PublishSubject.create<Ca\u2026.Action>().toSerialized()");
        this.actionSubject = serialized;
        com.belrorix.camerakit.internal.zs3 consumer = new com.belrorix.camerakit.internal.zs3(this.actionSubject);
        this.actionStream = new ConsumerAdapter16(consumer);
        this.lazyState = LazyFactory.createLazyDefault(new com.belrorix.camerakit.internal.bt3(this));
    }

    @Override
    public Observable<ComponentBase2> getState() {
        return (Observable) this.lazyState.getValue();
    }

    @Override
    public ValueConsumer2<AbstractRequest2> getActionStream() {
        return this.actionStream;
    }
}
