package app.lens;

import com.belrorix.camerakit.internal.vv2;

public final class LensStateStore implements ActionHandler2 {
    public final LensMarker4 lensCollectionRepository;
    public final LensListProvider2 lensRepository;
    public final Observable<BaseSavedState> filterLifecycle;
    public final StreamTransformer<ContextBase, ContextBase> stateResultTransformer;
    public final SerializedSubject<LensBaseContainer> actions;
    public final PublishSubject4<ContextBase> results;
    public final ValueConsumer2<LensBaseContainer> actionConsumer;
    public final Observable<ContextBase> state;

    public LensStateStore(LensMarker4 lensCollectionRepository, LensListProvider2 lensRepository, Observable<BaseSavedState> filterLifecycle,
            StreamTransformer<ContextBase, ContextBase> stateResultTransformer) {
        Preconditions6.checkNotNull(lensCollectionRepository, "lensCollectionRepository");
        Preconditions6.checkNotNull(lensRepository, "lensRepository");
        Preconditions6.checkNotNull(filterLifecycle, "filterLifecycle");
        Preconditions6.checkNotNull(stateResultTransformer, "stateResultTransformer");
        this.lensCollectionRepository = lensCollectionRepository;
        this.lensRepository = lensRepository;
        this.filterLifecycle = filterLifecycle;
        this.stateResultTransformer = stateResultTransformer;
        SerializedSubject gv = PublishSubject4.create().toSerialized();
        Preconditions6.checkNotNullResult(gv, "PublishSubject.create<Action>().toSerialized()");
        this.actions = gv;
        PublishSubject4<ContextBase> uu = PublishSubject4.create();
        Preconditions6.checkNotNullResult(uu, "PublishSubject.create<Result>()");
        this.results = uu;
        vv2 vv = new vv2(this.actions);
        ValueConsumer2<LensBaseContainer> v7 = new MapperConsumer(vv);
        this.actionConsumer = v7;
        Observable ty = Observable.n(new ResultStreamCallable<>(this)).d(1).G0().b0(this.results);
        Preconditions6.checkNotNullResult(ty, "Observable.defer<Result>\u2026rgeWith(transientResults)");
        this.state = ty;
    }

    @Override
    public ValueConsumer2<LensBaseContainer> a() {
        return this.actionConsumer;
    }

    @Override
    public Observable<ContextBase> b() {
        return this.state;
    }
}
