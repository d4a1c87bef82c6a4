package app.lens;

import java.util.concurrent.Callable;

public final class DeferredCall2<V> implements Callable {

    public final RequestConfig request;
    public final LensPrefetchTransformer owner;

    @Override
    public final Object call() {
        LensContentCacheResolver lensContentCacheResolver = (LensContentCacheResolver) this.owner.cacheResolver;
        return lensContentCacheResolver.resolve(this.request);
    }

    public DeferredCall2(LensPrefetchTransformer lensPrefetchTransformer, RequestConfig request) {
        this.owner = lensPrefetchTransformer;
        this.request = request;
    }
}
