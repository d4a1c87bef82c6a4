package app.lens;

import java.util.concurrent.ConcurrentHashMap;

public final class LensDownloader
implements ExtraMarker2 {
    public final SessionCallbacks cacheResolver;
    public final RemoteServiceFactory remoteServiceFactory;
    public final ThreadedDispatchers schedulers;
    public final AnalyticsEventHandler analyticsEventHandler;
    public final EmptyMarker signatureValidator;
    public final ValueHolder clientLazy;
    public final ConcurrentHashMap<LensId, UriResultHolder> serviceCache;

    public LensDownloader(SessionCallbacks sessionCallbacks, RemoteServiceFactory remoteServiceFactory, ThreadedDispatchers threadedDispatchers, AnalyticsEventHandler analyticsEventHandler, EmptyMarker emptyMarker) {
        Preconditions6.checkNotNullParameter(sessionCallbacks, "cacheResolver");
        Preconditions6.checkNotNullParameter(remoteServiceFactory, "remoteServiceFactory");
        Preconditions6.checkNotNullParameter(threadedDispatchers, "schedulers");
        Preconditions6.checkNotNullParameter(analyticsEventHandler, "analyticsEventHandler");
        Preconditions6.checkNotNullParameter(emptyMarker, "signatureValidator");
        this.cacheResolver = sessionCallbacks;
        this.remoteServiceFactory = remoteServiceFactory;
        this.schedulers = threadedDispatchers;
        this.analyticsEventHandler = analyticsEventHandler;
        this.signatureValidator = emptyMarker;
        this.clientLazy = LazyFactory.createLazyDefault(new com.belrorix.camerakit.internal.sj5(this));
        this.serviceCache = new ConcurrentHashMap<>();
    }
}
