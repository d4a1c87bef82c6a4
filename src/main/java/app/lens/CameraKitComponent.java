package app.lens;

import android.content.ContentResolver;
import android.content.Context;

import com.belrorix.camerakit.internal.uq8;

import java.net.URI;
import java.util.Set;

public final class CameraKitComponent extends LensCache {

    public final LensMarker7 context;
    public final Long sessionId;
    public volatile Object baseUri = new EmptyHolder17();
    public volatile Object collector = new EmptyHolder17();
    public volatile Object pageViewTime = new EmptyHolder17();
    public volatile Object interceptors = new EmptyHolder17();
    public volatile Object lensRepositoryCache = new EmptyHolder17();
    public volatile Object lensSender = new EmptyHolder17();
    public volatile Object lensReceiver = new EmptyHolder17();
    public volatile Object looksery = new EmptyHolder17();
    public volatile Object emptyResult = new EmptyHolder17();
    public volatile Object contentResolverStore = new EmptyHolder17();
    public volatile Object unusedCache = new EmptyHolder17();
    public volatile Object eventBatcher = new EmptyHolder17();
    public static final int DEFAULT_VALUE = 0;

    public final com.belrorix.camerakit.internal.d1_2 getCollector() {
        Object f = this.collector;
        if ((f instanceof EmptyHolder17)) {
            synchronized (f) {
                f = this.collector;
                if ((f instanceof EmptyHolder17)) {
                    f = new com.belrorix.camerakit.internal.d1_2();
                    this.collector = ScopedProvider.checkRecursiveResult(this.collector, f);
                }
            }
        }

        return (com.belrorix.camerakit.internal.d1_2)f;
    }

    @Override public EventBatcher getCache() {
        Object f = this.eventBatcher;
        if ((f instanceof EmptyHolder17)) {
            synchronized (f) {
                f = this.eventBatcher;
                if ((f instanceof EmptyHolder17)) {
                    f = new EventBatcher();
                    this.eventBatcher = ScopedProvider.checkRecursiveResult(this.eventBatcher, f);
                }
            }
        }

        return (EventBatcher)f;
    }

    public final Set<LensSource3> getInterceptors() {
        Object f = this.interceptors;
        if ((f instanceof EmptyHolder17)) {
            synchronized (f) {
                f = this.interceptors;
                if ((f instanceof EmptyHolder17)) {
                    f = LensContentSourceFactory.createLensContentSource(
                            ((DefaultLensesComponent) this.context).contextSupplier(),
                            this.getBaseUri(),
                            this.getCollector(),
                            this.sessionId,
                            this.getPageViewTime(),
                            this.getCache(),
                            ((DefaultLensesComponent) this.context).operationMetricReporter(),
                            ((DefaultLensesComponent) this.context).businessMetricsSource(),
                            ((DefaultLensesComponent) this.context).lensResultsSource(),
                            ((DefaultLensesComponent) this.context).noNetworkTransformers(),
                            ((DefaultLensesComponent) this.context).schedulersProvider(),
                            ((DefaultLensesComponent) this.context).featureAttributes()
                    );
                    this.interceptors = ScopedProvider.checkRecursiveResult(this.interceptors, f);
                }
            }
        }

        LensSource3 firstSource = (LensSource3)f;
        Object sender = this.lensSender;
        if (sender instanceof EmptyHolder17) {
            synchronized(sender) {
                sender = this.lensSender;
                if (sender instanceof EmptyHolder17) {
                    sender = LensContentSourceFactory.createDeviceDependentSource(this.getBaseUri(),
                            this.getCollector(),
                            this.getLensRepositoryCache(),
                            ((DefaultLensesComponent) this.context).configurationRepository(),
                            ((SessionModule) ((DefaultLensesComponent) this.context).appComponent).getSessionConfig(),
                            this.getCache(),
                            ((DefaultLensesComponent) this.context).operationMetricReporter(), ((DefaultLensesComponent) this.context).businessMetricsSource(),
                            ((DefaultLensesComponent) this.context).lensResultsSource(),
                            ((DefaultLensesComponent) this.context).noNetworkTransformers(), ((DefaultLensesComponent) this.context).schedulersProvider(),
                            ((DefaultLensesComponent) this.context).featureAttributes());
                    this.lensSender = ScopedProvider.checkRecursiveResult(this.lensSender, sender);
                }
            }
        }

        LensSource3 secondSource = (LensSource3)sender;
        Object receiver = this.lensReceiver;
        if (receiver instanceof EmptyHolder17) {
            synchronized(receiver) {
                receiver = this.lensReceiver;
                if (receiver instanceof EmptyHolder17) {
                    receiver = LensContentSourceFactory.createRemoteAssetSource(this.getBaseUri(),
                            this.getCollector(),
                            this.getLensRepositoryCache(),
                            this.getCache(),
                            ((DefaultLensesComponent) this.context).operationMetricReporter(), ((DefaultLensesComponent) this.context).businessMetricsSource(),
                            ((DefaultLensesComponent) this.context).lensResultsSource(),
                            ((DefaultLensesComponent) this.context).noNetworkTransformers(), ((DefaultLensesComponent) this.context).schedulersProvider(),
                            ((DefaultLensesComponent) this.context).featureAttributes());
                    this.lensReceiver = ScopedProvider.checkRecursiveResult(this.lensReceiver, receiver);
                }
            }
        }

        LensSource3 thirdSource = (LensSource3)receiver;
        Object lookseryResolver = this.looksery;
        if (lookseryResolver instanceof EmptyHolder17) {
            synchronized(lookseryResolver) {
                lookseryResolver = this.looksery;
                if (lookseryResolver instanceof EmptyHolder17) {
                    Context appContext = ((DefaultLensesComponent) this.context).contextSupplier();
                    ScheduledExecutor schedulers = ((DefaultLensesComponent) this.context).schedulersProvider();
                    com.belrorix.camerakit.internal.hx0 feature = ((DefaultLensesComponent) this.context).featureAttributes();
                    Preconditions6.checkNotNull(appContext, "context");
                    Preconditions6.checkNotNull(schedulers, "schedulersProvider");
                    Preconditions6.checkNotNull(feature, "attributedFeature");
                    FeatureTag tag = feature.a("");
                    ThreadedDispatchers dispatchers = ((DefaultScheduledExecutor) schedulers).scheduleAt(tag);
                    LocalFileResolver resolver = new LocalFileResolver(appContext, dispatchers, "looksery");
                    this.looksery = ScopedProvider.checkRecursiveResult(this.looksery, resolver);
                    lookseryResolver = resolver;
                }
            }
        }

        return com.belrorix.camerakit.internal.rm.a(firstSource, secondSource, thirdSource, (LensSource3)lookseryResolver,
                this.getEmptyResult(), this.getContentStore(), new LensSource3[0]);
    }

    public final URI getBaseUri() {
        Object uri = this.baseUri;
        if (uri instanceof EmptyHolder17) {
            synchronized(uri) {
                uri = this.baseUri;
                if (uri instanceof EmptyHolder17) {
                    Context appContext = ((DefaultLensesComponent) this.context).contextSupplier();
                    Preconditions6.checkNotNull(appContext, "context");
                    URI created = URI.create("content://" + appContext.getPackageName() + ".provider");
                    Preconditions6.checkNotNullValue(created, "URI.create(\"content://${\u2026t.packageName}.provider\")");
                    uri = created;
                    this.baseUri = ScopedProvider.checkRecursiveResult(this.baseUri, uri);
                }
            }
        }

        return (URI)uri;
    }

    public final LensSource3 getContentStore() {
        Object f = this.contentResolverStore;
        if ((f instanceof EmptyHolder17)) {
            synchronized (f) {
                f = this.contentResolverStore;
                if ((f instanceof EmptyHolder17)) {
                    final Context context = ((DefaultLensesComponent) this.context).contextSupplier();
                    final URI baseContentUri = this.getBaseUri();
                    Preconditions6.checkNotNull(context, "context");
                    Preconditions6.checkNotNull(baseContentUri, "baseContentUri");
                    ContentResolver contentResolver = context.getContentResolver();
                    Preconditions6.checkNotNullValue(contentResolver, "context.contentResolver");
                    f = new ContentResourceResolver(contentResolver, baseContentUri, com.belrorix.camerakit.internal.um0.m);
                    this.contentResolverStore = ScopedProvider.checkRecursiveResult(this.contentResolverStore, f);
                }
            }
        }

        return (LensSource3)f;
    }


    public final ValueSource<Float> getPageViewTime() {
        Object f = this.pageViewTime;
        if ((f instanceof EmptyHolder17)) {
            synchronized (f) {
                f = this.pageViewTime;
                if ((f instanceof EmptyHolder17)) {
                    ConfigurationRepository configurationRepository = ((DefaultLensesComponent) this.context).configurationRepository();
                    Preconditions6.checkNotNull(configurationRepository, "configurationRepository");
                    f = new com.belrorix.camerakit.internal.jo0(LazyFactory.createLazy(uq8.NONE,
                            new com.belrorix.camerakit.internal.ko0(configurationRepository)), null);
                    this.pageViewTime = ScopedProvider.checkRecursiveResult(this.pageViewTime, f);
                }
            }
        }

        return (ValueSource<Float>)f;
    }

    public CameraKitComponent(LensMarker7 component, Long sessionId) {
        this.context = component;
        this.sessionId = sessionId;
    }

    public final LensSource3 getEmptyResult() {
        Object f = this.emptyResult;
        if ((f instanceof EmptyHolder17)) {
            synchronized (f) {
                f = this.emptyResult;
                if ((f instanceof EmptyHolder17)) {
                    f = ResourceResolver2.INSTANCE;
                    this.emptyResult = ScopedProvider.checkRecursiveResult(this.emptyResult, f);
                }
            }
        }
        return (LensSource3)f;
    }

    public final DiskCacheManager getLensRepositoryCache() {
        Object f = this.lensRepositoryCache;
        if ((f instanceof EmptyHolder17)) {
            synchronized (f) {
                f = this.lensRepositoryCache;
                if ((f instanceof EmptyHolder17)) {
                    f = LensContentSourceFactory.createDiskCache(
                            ((DefaultLensesComponent) this.context).contextSupplier(),
                            sessionId,
                            this.getPageViewTime(),
                            ((DefaultLensesComponent) this.context).operationMetricReporter()
                    );
                    this.lensRepositoryCache = ScopedProvider.checkRecursiveResult(this.lensRepositoryCache, f);
                }
            }
        }

        return (DiskCacheManager)f;
    }
}
