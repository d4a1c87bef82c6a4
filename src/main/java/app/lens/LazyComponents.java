package app.lens;

public final class LazyComponents extends LazyPublisherSource {
    public final Observable2<LensSource> sources;
    public final AppComponent provider;

    // Each cache holds a LazyUninitialized marker until its value is created on first access.
    public volatile Object hintCache = new LazyUninitialized();
    public volatile Object relayCache = new LazyUninitialized();
    public volatile Object pipelineCache = new LazyUninitialized();
    public volatile Object eventCache = new LazyUninitialized();

    public final QualifiedSchedulers getHint() {
        Object cached = hintCache;
        if (cached instanceof LazyUninitialized) {
            synchronized (cached) {
                Object value = hintCache;
                if (value instanceof LazyUninitialized) {
                    CameraCallback cameraCallback = provider.moduleProvider();
                    ScopeKey hintKey = provider.hxProvider().keyFor("Hint");
                    value = ((ScheduledExecutor) cameraCallback).scheduleAt(hintKey);

                    hintCache = ScopedProvider.checkRecursiveResult(hintCache, value);
                }

                cached = value;
            }
        }

        return (QualifiedSchedulers) cached;
    }

    public final LensPipeline getPipeline() {
        Object cached = pipelineCache;
        if (cached instanceof LazyUninitialized) {
            synchronized (cached) {
                Object value = pipelineCache;
                if (value instanceof LazyUninitialized) {
                    Observable2<LensCore> ids = provider.idStream();
                    LensListProvider2 settings = provider.settings();
                    QualifiedSchedulers schedulers = getHint();
                    value = new DefaultLensPipeline(ids, settings, schedulers, 0L, null, 24, null);

                    pipelineCache = ScopedProvider.checkRecursiveResult(pipelineCache, value);
                }

                cached = value;
            }
        }

        return (LensPipeline) cached;
    }

    public final StreamTransformer<StreamEvent, StreamEvent> getRelay() {
        Object cached = relayCache;
        if (cached instanceof LazyUninitialized) {
            synchronized (cached) {
                Object value = relayCache;
                if (value instanceof LazyUninitialized) {
                    Observable2<LensLifecycle> lifecycles = provider.userStream();
                    LifecycleTransformer transformer = new LifecycleTransformer(lifecycles);

                    relayCache = ScopedProvider.checkRecursiveResult(relayCache, transformer);
                    value = transformer;
                }

                cached = value;
            }
        }

        return (StreamTransformer) cached;
    }

    public LazyComponents(AppComponent provider, Observable2<LensSource> sources) {
        this.sources = sources;
        this.provider = provider;
    }
}
