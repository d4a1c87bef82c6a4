package app.lens;

import android.content.Context;
import android.view.Surface;

import com.belrorix.camerakit.internal.AbstractFeature;
import com.belrorix.camerakit.internal.ElementSet;
import com.belrorix.camerakit.internal.LensCoreOptions;
import com.belrorix.camerakit.internal.LensState;
import com.belrorix.camerakit.internal.ResourceCacheLoader;
import com.belrorix.camerakit.internal.SerializedDataSupplier;
import com.belrorix.camerakit.internal.SingletonImmutableSet;

import java.util.Set;

import vision.face.DetectorFactory;

public final class SessionComponents extends Constants {
    public volatile Object analyticsHandler;
    public final Observable2<Boolean> dimmingDisabledObservable;
    public final DetectorFactory lensSource;
    public final LensFeature4 feature;
    public volatile Object httpClientHolder;
    public volatile Object appContextHolder;
    public volatile Object resourceLoader;
    public volatile Object serializerHolder;
    public final ValueSupplier<? extends Marker25> lensProvider;
    public volatile Object schedulers;
    public final LensMarker5 platformConfig;
    public final Observable2<SessionState> stateObservable;
    public final LensSource3 resourceResolver;
    public final ValueSupplier<? extends IntPair> intPairProvider;
    public final Boolean cacheDisabled;
    public final AnalyticsEventHandler analyticsEventHandler;
    public final Boolean cacheEnabled;
    public final Observable2<Integer> maxCacheSize;
    public final Boolean persistenceEnabled;
    public final byte[] stateBytes;
    public final Boolean experimentA;
    public final Observable2<LensSourceEvent> lensSourceObservable;
    public final Boolean allowSideload;
    public final Observable2<Integer> maxLensCount;
    public volatile Object serializedState;
    public final AnnotationHandler eventSink;
    public final Boolean debugOverlayEnabled;
    public final TrackingConfiguration trackingConfiguration;
    public volatile Object lensLoaderHolder;
    public volatile Object mediaLazy;
    public volatile ValueProvider4<JsonParser> lensSerializer;
    public final Boolean offlineEnabled;
    public final ItemFilter3 clock;
    public final ValueConsumer2<UnitValue> lensGroups;
    public final Marker9 marker;
    public volatile Object sessionRestorerHolder;
    public volatile Object sessionStoreHolder;
    public final RestoreFiltersMode restoreFiltersMode;
    public volatile Object sessionRestorer;
    public final ComponentMarker componentMarker;
    public final LensCoreOptions transport;
    public final Boolean sessionRestoreEnabled;
    public final Observable<LensState> lensStateSignal;
    public final Boolean debugEnabled;
    public final Boolean experimentB;
    public final EventCallback sessionStore;
    public final ValueSupplier<? extends Set<? extends ComponentFunction<? super LensCore, ? extends Subscription>>> sessionRestorers;
    public final Surface surface;

    public final LensRenderer2 getResourceLoader() {
        Object instanceOrNull = resourceLoader;
        if (instanceOrNull instanceof EmptyHolder17) {
            synchronized (instanceOrNull) {
                instanceOrNull = resourceLoader;
                if (instanceOrNull instanceof EmptyHolder17) {
                    LensSource3 resourceResolver = this.resourceResolver;
                    ThreadedDispatchers schedulers = getSchedulers();
                    Preconditions6.checkParameter(resourceResolver, "resourceResolver");
                    Preconditions6.checkParameter(schedulers, "qualifiedSchedulers");
                    ResourceCache resourceCache = new ResourceCache(resourceResolver, schedulers);
                    LensRenderer2 component = new CompositeResourceLoader(
                            resourceCache,
                            new ResourceCacheLoader(resourceCache)
                    );
                    resourceLoader = ScopedProvider.checkRecursiveResult(resourceLoader, component);
                    instanceOrNull = component;
                }
            }
        }
        return (LensRenderer2) instanceOrNull;
    }

    public LensProvider2 getLensLoader() {
        Object instanceOrNull = lensLoaderHolder;
        if (instanceOrNull instanceof EmptyHolder17) {
            synchronized (instanceOrNull) {
                instanceOrNull = lensLoaderHolder;
                if (instanceOrNull instanceof EmptyHolder17) {
                    boolean enabled = this.sessionRestoreEnabled;
                    Observable<LensState> stateSignal = this.lensStateSignal;
                    LensSource3 resourceResolver = this.resourceResolver;
                    Flagged2 appContext = getAppContext();
                    Object instanceOrNull2 = serializerHolder;
                    if (instanceOrNull2 instanceof EmptyHolder17) {
                        synchronized (instanceOrNull2) {
                            instanceOrNull2 = serializerHolder;
                            if (instanceOrNull2 instanceof EmptyHolder17) {
                                instanceOrNull2 = new DefaultConversionProvider();
                                serializerHolder = ScopedProvider.checkRecursiveResult(serializerHolder, instanceOrNull2);
                            }
                        }
                    }
                    ConversionProvider conversionProvider = (ConversionProvider) instanceOrNull2;
                    ApiProvider httpClient = getHttpClient();
                    ThreadedDispatchers schedulers = getSchedulers();
                    ConversionProvider conversion = conversionProvider;

                    LensProvider2 component = LensLoaderFactory.create(

                            enabled,
                            stateSignal,
                            resourceResolver,
                            appContext,
                            conversion,
                            httpClient,
                            schedulers
                    );
                    lensLoaderHolder = ScopedProvider.checkRecursiveResult(lensLoaderHolder, component);
                    instanceOrNull = component;

                }
            }
        }
        return (LensProvider2) instanceOrNull;
    }

    public final ConfigMarker getAnalyticsHandler() {
        Object instanceOrNull = analyticsHandler;
        if (instanceOrNull instanceof EmptyHolder17) {
            synchronized (instanceOrNull) {
                instanceOrNull = analyticsHandler;
                if (instanceOrNull instanceof EmptyHolder17) {
                    AnalyticsEventHandler eventHandler = this.analyticsEventHandler;
                    Preconditions6.checkParameter(eventHandler, "analyticsEventHandler");
                    ConfigMarker component = new AnalyticsEventDispatcher(eventHandler);
                    analyticsHandler = ScopedProvider.checkRecursiveResult(analyticsHandler, component);
                    instanceOrNull = component;
                }
            }
        }
        return (ConfigMarker) instanceOrNull;
    }

    public final ThreadedDispatchers getSchedulers() {
        Object instanceOrNull = schedulers;
        if (instanceOrNull instanceof EmptyHolder17) {
            synchronized (instanceOrNull) {
                instanceOrNull = schedulers;
                if (instanceOrNull instanceof EmptyHolder17) {
                    CameraCallback schedulersProvider = ((CoreDependencies) platformConfig).schedulersProvider;
                    AbstractFeature attributedFeature = ((CoreDependencies) platformConfig).attributedFeature;
                    Preconditions6.checkParameter(schedulersProvider, "schedulersProvider");
                    Preconditions6.checkParameter(attributedFeature, "attributedFeature");
                    FeatureAttribution attribution = attributedFeature.withTag("Core");
                    ThreadedDispatchers component = ((DefaultSchedulersProvider) schedulersProvider).scheduleAt(attribution);
                    schedulers = ScopedProvider.checkRecursiveResult(schedulers, component);
                    instanceOrNull = component;
                }
            }
        }
        return (ThreadedDispatchers) instanceOrNull;
    }

    public final ApiProvider getHttpClient() {
        Object instanceOrNull = httpClientHolder;
        if (instanceOrNull instanceof EmptyHolder17) {
            synchronized (instanceOrNull) {
                instanceOrNull = httpClientHolder;
                if (instanceOrNull instanceof EmptyHolder17) {
                    RestApiProvider component = new RestApiProvider(new ServiceBuilder(Platform.get())
                            .baseUrl("https://service.example")
                            .build());
                    httpClientHolder = ScopedProvider.checkRecursiveResult(httpClientHolder, component);
                    instanceOrNull = component;
                }
            }
        }
        return (ApiProvider) instanceOrNull;
    }

    public final SessionRestorer getSessionRestorer() {
        Object instanceOrNull = sessionRestorer;
        if (instanceOrNull instanceof EmptyHolder17) {
            synchronized (instanceOrNull) {
                instanceOrNull = sessionRestorer;
                if (instanceOrNull instanceof EmptyHolder17) {
                    byte[] stateBytes = this.stateBytes;
                    Set<SessionRestorer> sessionRestorers = getSessionRestorers();
                    Preconditions6.checkParameter(sessionRestorers, "sessionRestorers");
                    SessionRestorer component;
                    // Restorers are only combined when there is saved state to restore.
                    if (stateBytes == null || !(stateBytes.length != 0)) {
                        component = CompleteOnSessionMapper.INSTANCE;
                    } else {
                        Preconditions6.checkParameter(sessionRestorers, "$this$combine");
                        component = new CompletableMerger(sessionRestorers);
                    }
                    sessionRestorer = ScopedProvider.checkRecursiveResult(sessionRestorer, component);
                    instanceOrNull = component;
                }
            }
        }
        return (SessionRestorer) instanceOrNull;
    }

    public final ObjectStore getSerializedState() {

        Object instanceOrNull = serializedState;
        if (instanceOrNull instanceof EmptyHolder17) {
            synchronized (instanceOrNull) {
                instanceOrNull = serializedState;
                if (instanceOrNull instanceof EmptyHolder17) {
                    ValueProvider4<JsonParser> serializer = lensSerializer;
                    if (serializer == null) {
                        serializer = new LazyValue<>(this, 0);
                        lensSerializer = serializer;
                    }
                    boolean enabled = persistenceEnabled;
                    byte[] data = stateBytes;

                    ValueProvider4<JsonParser> parser = serializer;
                    Preconditions6.checkParameter(parser, "serializer");
                    ObjectStore component;
                    if (!enabled && (data == null || !(data.length != 0))) {
                        component = EmptyCache.INSTANCE;
                    } else {
                        SerializedDataSupplier supplier = new SerializedDataSupplier(enabled, data, parser);
                        Preconditions6.checkParameter(supplier, "$this$lazyDelegate");
                        ValueHolder holder = LazyFactory.createLazyDefault(supplier);
                        component = new LazyLensStorage(holder);
                    }
                    serializedState = ScopedProvider.checkRecursiveResult(serializedState, component);
                    instanceOrNull = component;
                }
            }
        }

        return (ObjectStore) instanceOrNull;
    }

    public final Set<SessionRestorer> getSessionRestorers() {
        Object instanceOrNull = sessionRestorerHolder;
        if (instanceOrNull instanceof EmptyHolder17) {
            synchronized (instanceOrNull) {
                instanceOrNull = sessionRestorerHolder;
                if (instanceOrNull instanceof EmptyHolder17) {
                    RestoreFiltersMode mode = this.restoreFiltersMode;
                    Preconditions6.checkParameter(mode, "restoreFiltersMode");
                    LoadSessionFunction instanceOrNull3 = new LoadSessionFunction(mode);
                    sessionRestorerHolder = ScopedProvider.checkRecursiveResult(sessionRestorerHolder, instanceOrNull3);
                    instanceOrNull = instanceOrNull3;
                }
            }
        }

        SessionRestorer component = (SessionRestorer) instanceOrNull;
        int flags = ElementSet.FLAGS;
        return new SingletonImmutableSet<>(component);
    }

    public final Flagged2 getAppContext() {
        Object instanceOrNull = appContextHolder;
        if (instanceOrNull instanceof EmptyHolder17) {
            synchronized (instanceOrNull) {
                instanceOrNull = appContextHolder;
                if (instanceOrNull instanceof EmptyHolder17) {
                    Context context = ((CoreDependencies) this.platformConfig).context;
                    Preconditions6.checkParameter(context, "context");
                    Flagged2 component = new TrackingDataLocator(context);
                    appContextHolder = ScopedProvider.checkRecursiveResult(appContextHolder, component);
                    instanceOrNull = component;
                }
            }
        }

        return (Flagged2) instanceOrNull;
    }

    public SessionComponents(LensMarker5 platformConfig,
                      BaseSession2 observerProvider,
                      ApiProvider marker,
                      DetectorFactory detector,
                      LensCoreOptions transport,
                      LensSource3 resourceResolver,
                      EventCallback sessionStore,
                      AnalyticsEventHandler analyticsEventHandler,
                      ValueSupplier<? extends Set<? extends ComponentFunction<? super LensCore, ? extends Subscription>>> sessionRestorers,
                      AnnotationHandler eventSink,
                      ValueSupplier<? extends Marker25> lensProvider,
                      LensFeature4 feature,
                      ItemFilter3 clock,
                      Boolean debugEnabled,
                      Boolean cacheEnabled,
                      Boolean persistenceEnabled,
                      byte[] stateBytes,
                      Observable2<SessionState> stateObservable,
                      Boolean sessionRestoreEnabled,
                      TrackingConfiguration trackingConfiguration,
                      Observable<LensState> lensStateSignal,
                      Boolean debugOverlayEnabled,
                      RestoreFiltersMode restoreFiltersMode,
                      Observable2<Boolean> dimmingDisabledObservable,
                      Boolean cacheDisabled,
                      Boolean offlineEnabled,
                      ValueSupplier<? extends IntPair> intPairProvider,
                      Surface surface,
                      ComponentMarker componentMarker, Marker9 marker1, Boolean experimentA, Boolean experimentB, Observable2<Integer> maxCacheSize, Observable2<Integer> maxLensCount, ValueConsumer2<UnitValue> lensGroups, Boolean allowSideload, Observable2<LensSourceEvent> lensSourceObservable, Integer experiment) {
        super();
        this.schedulers = new EmptyHolder17();
        this.resourceLoader = new EmptyHolder17();
        this.analyticsHandler = new EmptyHolder17();
        this.mediaLazy = new EmptyHolder17();
        this.serializedState = new EmptyHolder17();
        this.sessionRestorerHolder = new EmptyHolder17();
        this.sessionRestorer = new EmptyHolder17();
        this.sessionStoreHolder = new EmptyHolder17();
        this.appContextHolder = new EmptyHolder17();
        this.serializerHolder = new EmptyHolder17();
        this.httpClientHolder = new EmptyHolder17();
        this.lensLoaderHolder = new EmptyHolder17();
        this.platformConfig = platformConfig;
        this.analyticsEventHandler = analyticsEventHandler;
        this.lensSource = detector;
        this.resourceResolver = resourceResolver;
        this.transport = transport;
        this.sessionStore = sessionStore;
        this.lensProvider = lensProvider;
        this.sessionRestorers = sessionRestorers;
        this.eventSink = eventSink;
        this.feature = feature;
        this.clock = clock;
        this.debugEnabled = debugEnabled;
        this.cacheEnabled = cacheEnabled;
        this.persistenceEnabled = persistenceEnabled;
        this.stateBytes = stateBytes;
        this.restoreFiltersMode = restoreFiltersMode;
        this.stateObservable = stateObservable;
        this.trackingConfiguration = trackingConfiguration;
        this.debugOverlayEnabled = debugOverlayEnabled;
        this.dimmingDisabledObservable = dimmingDisabledObservable;
        this.cacheDisabled = cacheDisabled;
        this.offlineEnabled = offlineEnabled;
        this.surface = surface;
        this.intPairProvider = intPairProvider;
        this.componentMarker = componentMarker;
        this.marker = marker1;
        this.experimentA = experimentA;
        this.experimentB = experimentB;
        this.maxCacheSize = maxCacheSize;
        this.maxLensCount = maxLensCount;
        this.allowSideload = allowSideload;
        this.lensGroups = lensGroups;
        this.lensStateSignal = lensStateSignal;
        this.lensSourceObservable = lensSourceObservable;
        this.sessionRestoreEnabled = sessionRestoreEnabled;
    }
}
