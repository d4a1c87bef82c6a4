package app.lens;

import java.util.LinkedHashSet;

public final class ContentTransformers {
    static {
        new ContentTransformers();
    }

    public static final LensListTransformer2 createContentTransformer(com.belrorix.camerakit.internal.hx0 attributedFeature, CameraCallback schedulersProvider, SessionCallbacks cacheResolver, ExtraMarker2 lensDownloader, LensSource3 resourceResolver, LensListTransformer2 typeResolvingTransformer, boolean useLazyDelegate) {
        Preconditions6.checkNotNullParameter(attributedFeature, "attributedFeature");
        Preconditions6.checkNotNullParameter(schedulersProvider, "schedulersProvider");
        Preconditions6.checkNotNullParameter(cacheResolver, "cacheResolver");
        Preconditions6.checkNotNullParameter(lensDownloader, "lensDownloader");
        Preconditions6.checkNotNullParameter(resourceResolver, "resourceResolver");
        Preconditions6.checkNotNullParameter(typeResolvingTransformer, "typeResolvingTransformer");
        FeatureAttribution feature = attributedFeature.a("LensContentTransformer");
        ThreadedDispatchers dispatchers = ((ScheduledExecutor)schedulersProvider).scheduleAt(feature);
        LensListTransformer2 transformer;
        if (useLazyDelegate) {
            com.belrorix.camerakit.internal.dm5 factory = new com.belrorix.camerakit.internal.dm5(dispatchers, schedulersProvider, attributedFeature, useLazyDelegate, cacheResolver, lensDownloader, typeResolvingTransformer, resourceResolver);
            Preconditions6.checkNotNullParameter(factory, "$this$lazyDelegate");
            ValueHolder lazyValue = LazyFactory.createLazyDefault(factory);
            transformer = new LazyTransformer(lazyValue);
        } else {
            LinkedHashSet set = SetBuilders.linkedSetOf(new LensListTransformer2[]{typeResolvingTransformer, new ResolvedUriTransformer(resourceResolver, IconLensUriHelper.INSTANCE, ContentLensUriHelper.instance)});
            Preconditions6.checkNotNullParameter(set, "contentTransformers");
            transformer = new ComposeTransformerChain(set);
        }
        return transformer;
    }
}
