package app.lens;

public final class LensCoreBinding implements OutputPipe {
    public final Observable2<CameraLifecycle> cameraLifecycle;
    public final SerializedSubject<BaseEmpty> actions;
    public final LazyValue lazyEvents;
    public final Observable2<LensCore> lensCore;
    public final LazyValue lazyCounters;

    public LensCoreBinding(Observable2<LensCore> lensCore, Observable2<CameraLifecycle> cameraLifecycle) {
        Preconditions6.checkNotNull(lensCore, "lensCore");
        Preconditions6.checkNotNull(cameraLifecycle, "cameraLifecycle");
        this.lensCore = lensCore;
        this.cameraLifecycle = cameraLifecycle;
        SerializedSubject serialized = PublishSubject4.create().toSerialized();
        Preconditions6.checkNotNullExpressionValue(serialized, "PublishSubject.create<Sn\u2026.Action>().toSerialized()");
        this.actions = serialized;
        this.lazyEvents = LazyFactory.createLazyDefault(new com.belrorix.camerakit.internal.CameraActionStream(this));
        this.lazyCounters = LazyFactory.createLazyDefault(new com.belrorix.camerakit.internal.CameraCounterStream(this));
    }

    @Override 
    public ValueConsumer2<BaseEmpty> observeActions() {
        com.belrorix.camerakit.internal.ActionPublisher publisher = new com.belrorix.camerakit.internal.ActionPublisher(this.actions);
        return new ConsumerAdapter10(publisher);
    }

    @Override 
    public Observable2<AbstractResult> observeEvents() {
        return (Observable2) this.lazyEvents.getValue();
    }
}
