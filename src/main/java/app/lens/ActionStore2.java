package app.lens;

public final class ActionStore2 implements ActionStore {
    public final SerializedSubject<AbstractInitializer> actionSubject;
    public final ValueHolder lazyState;

    public ActionStore2() {
        SerializedSubject subject = PublishSubject4.create().toSerialized();
        Preconditions6.checkValueNotNull(subject, "PublishSubject.create<Le\u2026.Action>().toSerialized()");
        this.actionSubject = subject;
        this.lazyState = LazyFactory.createLazyDefault(new com.belrorix.camerakit.internal.ql3(this));
    }

    @Override // app.lens.ActionStore
    public final ValueConsumer2<AbstractInitializer> actionConsumer() {
        return new ConsumerAdapter6(new com.belrorix.camerakit.internal.nl3(this.actionSubject));
    }

    @Override // app.lens.ActionStore
    public final Observable2<BaseCompat> stateObservable() {
        return (Observable2) this.lazyState.getValue();
    }
}
