package app.lens;

import android.content.Context;

import com.belrorix.camerakit.internal.hx0;
import com.belrorix.camerakit.internal.yn;

import java.io.File;
import java.util.Collection;

public final class LensDependencies2 extends CameraKitAssetsBase {

    public volatile Object unusedLazyF = new LazyUninitialized();
    public volatile Object cacheDirSupplier = new LazyUninitialized();
    public volatile Object cacheResolverLazy = new LazyUninitialized();
    public volatile Object remoteServiceLazy = new LazyUninitialized();
    public volatile Object downloaderLazy = new LazyUninitialized();
    public volatile Object unusedLazyK = new LazyUninitialized();
    public volatile Object configurationRepositoryLazy = new LazyUninitialized();
    public final Marker20 appComponent;
    public final Collection<? extends TriFunction2<? super Context, ? super ThreadedDispatchers, ? super Gson2, ? extends LensListProvider2>> transformers;
    public final LensSource3 moduleConfig;
    public final EmptyMarker signatureValidator;
    public final Boolean debugMode;

    public LensListTransformer2 provideConfigurationRepository() {
        Object instance = configurationRepositoryLazy;
        if ((instance instanceof LazyUninitialized)) {
            synchronized (instance) {
                instance = configurationRepositoryLazy;
                if ((instance instanceof LazyUninitialized)) {
                    Storage storage = ((DefaultAppComponent) appComponent).configurationRepository();
                    Preconditions6.checkNotNull(storage, "configurationRepository");
                    LensArchiveSettings settings = new LensArchiveSettings(storage);
                    configurationRepositoryLazy = ScopedProvider.checkRecursiveResult(configurationRepositoryLazy, settings);
                    instance = settings;
                }
            }
        }
        return (LensListTransformer2) instance;
    }

    public final SessionCallbacks provideCacheResolver() {
        Object instance = cacheResolverLazy;
        if ((instance instanceof LazyUninitialized)) {
            synchronized (instance) {
                instance = cacheResolverLazy;
                if ((instance instanceof LazyUninitialized)) {
                    Supplier2<File> cacheDir = provideCacheDir();
                    Preconditions6.checkNotNull(cacheDir, "cacheDir");
                    int startTimeMillis = Clock3.START_TIME_MILLIS;
                    ResultProvider hashProvider = yn.l;
                    LensContentCacheResolver resolver = new LensContentCacheResolver(hashProvider, cacheDir);
                    cacheResolverLazy = ScopedProvider.checkRecursiveResult(cacheResolverLazy, resolver);
                    instance = resolver;
                }
            }
        }
        return (SessionCallbacks) instance;
    }

    public final ExtraMarker2 provideLensDownloader() {
        Object instance = downloaderLazy;
        if ((instance instanceof LazyUninitialized)) {
            synchronized (instance) {
                instance = downloaderLazy;
                if ((instance instanceof LazyUninitialized)) {
                    SessionCallbacks cacheResolver = provideCacheResolver();
                    RemoteServiceFactory remoteServiceFactory = provideRemoteServiceFactory();
                    hx0 attributedFeature = ((DefaultAppComponent) appComponent).featureAttributes();
                    CameraCallback schedulersProvider = ((DefaultAppComponent) appComponent).schedulersProvider();
                    OperationMetrics analyticsEventHandler = ((DefaultAppComponent) appComponent).operationMetrics();
                    EmptyMarker signatureValidator = this.signatureValidator;
                    Object value = cacheResolver;
                    Preconditions6.checkNotNull(value, "cacheResolver");
                    value = remoteServiceFactory;
                    Preconditions6.checkNotNull(value, "remoteServiceFactory");
                    value = attributedFeature;
                    Preconditions6.checkNotNull(value, "attributedFeature");
                    value = schedulersProvider;
                    Preconditions6.checkNotNull(value, "schedulersProvider");
                    value = analyticsEventHandler;
                    Preconditions6.checkNotNull(value, "analyticsEventHandler");
                    value = signatureValidator;
                    Preconditions6.checkNotNull(value, "signatureValidator");
                    FeatureTag tag = attributedFeature.a("DefaultLensDownloader");
                    ThreadedDispatchers schedulers = ((ScheduledExecutor) schedulersProvider).scheduleAt(tag);
                    LensDownloader downloader = new LensDownloader(cacheResolver, remoteServiceFactory, schedulers, analyticsEventHandler, signatureValidator);
                    downloaderLazy = ScopedProvider.checkRecursiveResult(downloaderLazy, downloader);
                    instance = downloader;
                }
            }
        }
        return (ExtraMarker2) instance;
    }

    public final RemoteServiceFactory provideRemoteServiceFactory() {
        Object instance = remoteServiceLazy;
        if ((instance instanceof LazyUninitialized)) {
            synchronized (instance) {
                instance = remoteServiceLazy;
                if ((instance instanceof LazyUninitialized)) {
                    ServiceBuilder serviceBuilder = new ServiceBuilder(Platform.get());
                    ServiceClient serviceClient = serviceBuilder.baseUrl("https://snapchat.com").build();
                    ServiceLocatorAdapter adapter = new ServiceLocatorAdapter(serviceClient);
                    remoteServiceLazy = ScopedProvider.checkRecursiveResult(remoteServiceLazy, adapter);
                    instance = adapter;
                }
            }
        }
        return (RemoteServiceFactory) instance;
    }

    public final Supplier2<File> provideCacheDir() {
        Object instance = cacheDirSupplier;
        if ((instance instanceof LazyUninitialized)) {
            synchronized (instance) {
                instance = cacheDirSupplier;
                if ((instance instanceof LazyUninitialized)) {
                    Context context = ((DefaultAppComponent) appComponent).applicationContext();
                    Preconditions6.checkNotNull(context, "context");
                    Object supplier = ObservableWrappers.wrapForSerialization(new CacheDirectorySupplier<>(context));
                    Preconditions6.checkNotNullExpressionValue(supplier, "Suppliers.memoize { cont\u2026.cacheDir.child(\"lens\") }");
                    cacheDirSupplier = ScopedProvider.checkRecursiveResult(cacheDirSupplier, supplier);
                    instance = supplier;
                }
            }
        }
        return (Supplier2<File>) instance;
    }

    public LensDependencies2(Marker20 appComponent, Collection<? extends TriFunction2<? super Context, ? super ThreadedDispatchers, ? super Gson2, ? extends LensListProvider2>> transformers, RemoteServiceFactory remoteServiceFactory, LensSource3 moduleConfig, EmptyMarker signatureValidator, Boolean unusedFlag, Gson2 unusedGson, Boolean debugMode) {
        this.appComponent = appComponent;
        this.transformers = transformers;
        this.moduleConfig = moduleConfig;
        this.signatureValidator = signatureValidator;
        this.debugMode = debugMode;
    }
}
