package app.lens;

import com.belrorix.camerakit.internal.FlushMode;

public final class LensPrefetchTransformer implements LensListTransformer2 {
    public final SessionCallbacks cacheResolver;
    public final ExtraMarker2 lensDownloader;
    public final ThreadedDispatchers schedulers;

    public LensPrefetchTransformer(SessionCallbacks cacheResolver, ThreadedDispatchers schedulers, ExtraMarker2 lensDownloader) {
        Preconditions6.checkNotNullParameter(cacheResolver, "cacheResolver");
        Preconditions6.checkNotNullParameter(schedulers, "schedulers");
        Preconditions6.checkNotNullParameter(lensDownloader, "lensDownloader");
        this.cacheResolver = cacheResolver;
        this.schedulers = schedulers;
        this.lensDownloader = lensDownloader;
    }

    @Override
    public FloatValue transform(UpstreamSource upstream) {
        Preconditions6.checkNotNullParameter(upstream, "upstream");
        LensListMapper2 lensListMapper2 = new LensListMapper2<>(this);
        Preconditions.checkPositive(2, "prefetch");
        UpstreamSource result;
        if (upstream instanceof ResultCallable2) {
            Object call = ((ResultCallable2) upstream).call();
            if (call == null) {
                result = FloatDefaultSource.INSTANCE;
            } else {
                result = new SingleValueSource<>(call, lensListMapper2);
            }
        } else {
            result = new FlatMapOperator8<>(upstream, lensListMapper2, 2, FlushMode.IMMEDIATE);
        }
        Preconditions6.checkNotNullExpressionValue(result, "upstream.concatMap { len\u2026)\n            }\n        }");
        return result;
    }
}
