package app.lens;

public final class LensCarouselRepository implements OutputTransformer {
    public final LensListProvider2 lensRepository;
    public final gv3<BaseComponent5> actionSubject;
    public final ValueHolder stateObservable;
    
    @Override public ValueConsumer2<BaseComponent5> actions() {
        com.belrorix.camerakit.internal.ac2 itemSink = new com.belrorix.camerakit.internal.ac2(actionSubject);
        return new FunctionConsumer8(itemSink);
    }

    @Override public Observable2<Producer> state() {
        return (Observable2)stateObservable.getValue();
    }

    public LensCarouselRepository(LensListProvider2 lensRepository) {
        Preconditions6.checkParameterIsNotNull(lensRepository, "lensRepository");
        this.lensRepository = lensRepository;
        gv3 subject = PublishSubject4.create().toSerialized();
        Preconditions6.checkExpressionValueIsNotNull(subject, "PublishSubject.create<Ca\u2026.Action>().toSerialized()");
        this.actionSubject = subject;
        this.stateObservable = LazyFactory.createLazyDefault(new com.belrorix.camerakit.internal.hc2(this));
    }
}
