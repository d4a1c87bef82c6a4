/*
 * Wires the session's network channel, metric publishers and reporters, option sources, media
 * engine and view observables from the constructor arguments. Getters call one another. Asking for
 * a high-level object such as getSessionImpl or getComponentRef therefore first builds the
 * schedulers, lifecycle, user agent, reachability and reporters it needs, in the order its body
 * lists them. Each option getter reads externalOptions once, at its first call, so a SessionConfig
 * set afterwards does not change an option that is already cached. A single DisposeOnClose from
 * getLifecycle is shared: the executor is added to it, and it is passed to the session, the
 * reporters and the lenses component.
 */
package app.lens;

import android.content.Context;
import android.os.Build;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.belrorix.camerakit.extension.Extension;
import com.belrorix.camerakit.internal.e30;
import com.belrorix.camerakit.internal.hs8;
import com.belrorix.camerakit.internal.hx0;
import com.belrorix.camerakit.internal.is8;
import com.belrorix.camerakit.internal.ly0;
import com.belrorix.camerakit.internal.m0_2;
import com.belrorix.camerakit.internal.or0;
import com.belrorix.camerakit.internal.pr0;
import com.belrorix.camerakit.internal.s_2;
import com.belrorix.camerakit.internal.t20;
import com.belrorix.camerakit.internal.u20;
import com.belrorix.camerakit.internal.v20;
import com.belrorix.camerakit.internal.x20;
import com.belrorix.camerakit.lenses.LensesComponent;
import com.belrorix.camerakit.u_2;

import functions.ErrorConsumer;
import layout.ContextLoader;

import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Session dependencies, each built on first use and cached. Every cache field starts out
 * as a {@link LazyUninitialized} marker that also serves as the lock for its initialisation.
 */
public final class SessionModule extends Session {

    public static final int DEFAULT_FLAGS = 0;
    /**
     * Holds the caller's SessionConfig, which may be null. The option getters and several builder
     * calls read it at their first use.
     */
    public final AtomicReference<SessionConfig> externalOptions;
    public final Extension.Registry extensionRegistry;
    public final Context context;
    public final RpcService channelHolder;
    /**
     * May be null. getInstanceIdProvider then builds a fallback from the context.
     */
    public final Provider<String> instanceIdProvider;
    /**
     * May be null. getUserAgent then builds a UserAgent from libraryInfo, applicationInfo and the
     * device Build fields.
     */
    public final UserAgent userAgent;
    public final LibraryInfo libraryInfo;
    public final ApplicationInfo2 applicationInfo;
    public final hx0 attributedFeature;
    public final Provider<ly0> reachabilityProvider;
    public final SessionHook backOffController;

    public final EventTracker eventTracker;
    public final Set<String> allowedPackageNames;
    /**
     * Created on demand by getChannelSubject with a plain null check instead of a marker and lock.
     * It stays null until that first call.
     */
    public volatile ValueProvider4<RpcService> channelSubject;
    public volatile Object audioOptionsCache;
    public volatile Object displayOptionsCache;
    public volatile Object snapOptionsCache;
    public volatile Object captureOptionsCache;
    public volatile Object videoOptionsCache;
    public volatile Object contextLoaderCache;
    public volatile Object sessionConfigCache;
    public volatile Object instanceIdCache;
    public volatile Object userAgentCache;
    /**
     * Filled by getSessionImpl with the RpcService. sessionImplCache is the field filled by
     * getSession.
     */
    public volatile Object sessionCache;
    public volatile Object sessionImplCache;
    public volatile Object lazyHolderH;
    public volatile Object backOffControllerCache;
    public volatile Object noNetworkTransformerCache;
    public volatile Object reachabilityProviderCache;
    public volatile Object mediaEngineCache;
    public volatile Object lensCache;
    public volatile Object lensRepositoryCache;
    public volatile Object errorConsumerCache;
    public volatile Object schedulersCache;
    public volatile Object compositeViewCache;
    public volatile Object sessionCache2;
    public volatile Object viewStubObservableCache;
    public volatile Object visibilityObservableCache;
    public volatile Object lensesComponentRef;

    /**
     * Shared by getNetworkReachabilityProvider and getBackOffController, and created by whichever
     * runs first. That creation happens under the calling getter's own marker lock, not under a
     * lock on this field.
     */
    public volatile ValueProvider4<PlatformInit> reachabilitySource;
    public volatile Object operationalMetricPublisherCache;
    public volatile Object businessMetricPublisherCache;
    public volatile Object lensRepositoryHolder;
    public volatile Object operationalReporterCache;
    public volatile Object businessReporterCache;
    public volatile Object metricsReporterCache;
    public volatile Object configCache;
    public volatile Object disposeOnCloseCache;

    public SessionModule(Context context, Extension.Registry extensionRegistry, EventTracker eventTracker,
            ApplicationInfo2 applicationInfo, LibraryInfo libraryInfo, UserAgent userAgent, RpcService channelHolder,
            SessionHook backOffController, Provider<ly0> reachabilityProvider, Provider<String> instanceIdProvider,
            hx0 attributedFeature, AtomicReference<SessionConfig> externalOptions, Set<String> allowedPackageNames) {

        // Each cache gets its own marker object, so each getter locks a different monitor.
        // Building one dependency only holds up another getter's first build when one of them
        // calls the other.
        this.audioOptionsCache = new LazyUninitialized();
        this.displayOptionsCache = new LazyUninitialized();
        this.snapOptionsCache = new LazyUninitialized();
        this.captureOptionsCache = new LazyUninitialized();
        this.videoOptionsCache = new LazyUninitialized();
        this.contextLoaderCache = new LazyUninitialized();
        this.sessionConfigCache = new LazyUninitialized();
        this.instanceIdCache = new LazyUninitialized();
        this.userAgentCache = new LazyUninitialized();
        this.sessionCache = new LazyUninitialized();
        this.sessionImplCache = new LazyUninitialized();
        this.lazyHolderH = new LazyUninitialized();
        this.backOffControllerCache = new LazyUninitialized();
        this.noNetworkTransformerCache = new LazyUninitialized();
        this.reachabilityProviderCache = new LazyUninitialized();
        this.mediaEngineCache = new LazyUninitialized();
        this.lensCache = new LazyUninitialized();
        this.lensRepositoryCache = new LazyUninitialized();
        this.errorConsumerCache = new LazyUninitialized();
        this.schedulersCache = new LazyUninitialized();
        this.compositeViewCache = new LazyUninitialized();
        this.sessionCache2 = new LazyUninitialized();
        this.viewStubObservableCache = new LazyUninitialized();
        this.visibilityObservableCache = new LazyUninitialized();
        this.lensesComponentRef = new LazyUninitialized();
        this.operationalMetricPublisherCache = new LazyUninitialized();
        this.businessMetricPublisherCache = new LazyUninitialized();
        this.lensRepositoryHolder = new LazyUninitialized();
        this.operationalReporterCache = new LazyUninitialized();
        this.businessReporterCache = new LazyUninitialized();
        this.metricsReporterCache = new LazyUninitialized();
        this.configCache = new LazyUninitialized();
        this.disposeOnCloseCache = new LazyUninitialized();

        this.context = context;
        this.externalOptions = externalOptions;
        this.attributedFeature = attributedFeature;
        this.instanceIdProvider = instanceIdProvider;
        this.channelHolder = channelHolder;
        this.userAgent = userAgent;
        this.libraryInfo = libraryInfo;
        this.applicationInfo = applicationInfo;
        this.allowedPackageNames = allowedPackageNames;
        this.backOffController = backOffController;
        this.reachabilityProvider = reachabilityProvider;
        this.extensionRegistry = extensionRegistry;
        this.eventTracker = eventTracker;
    }

    public final Observable<ViewStub> getViewStubObservable() {
        Object o = this.viewStubObservableCache;
        if (o instanceof LazyUninitialized) {
            synchronized (o) {
                // The field is read again once the lock is held, because a thread that held the
                // lock first may already have replaced the marker seen by the unlocked read.
                o = this.viewStubObservableCache;
                if (o instanceof LazyUninitialized) {
                    Observable<ViewGroup> it = getCompositeView();
                    Preconditions6.checkNotNull(it, "compositeView");
                    // Each composite view emitted is mapped through ViewStubFinder.INSTANCE. The
                    // replayed, ref-counted stream built here is the one object cached and
                    // returned to every caller.
                    Object r2 = it.map(ViewStubFinder.INSTANCE).replay(1).refCount();
                    Preconditions6.checkNotNullWithDescription(r2, "compositeView\n          \u2026              .refCount()");
                    o = r2;
                    // The value stored through checkRecursiveResult is what later calls find in
                    // place of the marker. They then return it without locking.
                    this.viewStubObservableCache = ScopedProvider.checkRecursiveResult(this.viewStubObservableCache, o);
                }
            }
        }
        return (Observable) o;
    }

    public final UserAgent getUserAgent() {
        Object o = this.userAgentCache;
        if (o instanceof LazyUninitialized) {
            synchronized (o) {
                o = this.userAgentCache;
                if (o instanceof LazyUninitialized) {
                    o = this.userAgent;
                    LibraryInfo module = this.libraryInfo;
                    ApplicationInfo2 applicationInfo = this.applicationInfo;
                    Preconditions6.checkNotNull(module, "libraryInfo");
                    Preconditions6.checkNotNull(applicationInfo, "applicationInfo");
                    // A UserAgent is built from Build.MODEL, the release, the incremental build
                    // and SDK_INT only when none was injected. libraryInfo and applicationInfo are
                    // checked before this branch, so those checks run even when the injected agent
                    // is returned.
                    if (o == null) {
                        String str = Build.MODEL;
                        Preconditions6.checkNotNullWithDescription(str, "Build.MODEL");
                        String str2 = Build.VERSION.RELEASE;
                        Preconditions6.checkNotNullWithDescription(str2, "Build.VERSION.RELEASE");
                        String str3 = Build.VERSION.INCREMENTAL;
                        Preconditions6.checkNotNullWithDescription(str3, "Build.VERSION.INCREMENTAL");
                        int i = Build.VERSION.SDK_INT;
                        o = new UserAgent(module, applicationInfo, str, str2, str3, i);
                    }
                    this.userAgentCache = ScopedProvider.checkRecursiveResult(this.userAgentCache, o);
                }
            }
        }
        return (UserAgent) o;
    }

    public ConfigurationMapProvider getSession() {
        Object o = this.sessionImplCache;
        if (o instanceof LazyUninitialized) {
            synchronized (o) {
                o = this.sessionImplCache;
                if (o instanceof LazyUninitialized) {
                    ValueProvider4<RpcService> it = getChannelSubject();
                    LibraryInfo provider = this.libraryInfo;
                    ApplicationInfo2 applicationInfoProvider = this.applicationInfo;
                    TransformerFactory<IndexedItem> noNetworkTransformerProvider = getNoNetworkTransformerProvider();
                    SchedulersProvider schedulers = getSchedulers();
                    hx0 attributedFeature = this.attributedFeature;

                    Preconditions6.checkNotNull(it, "channel");
                    Preconditions6.checkNotNull(provider, "libraryInfo");
                    Preconditions6.checkNotNull(applicationInfoProvider, "applicationInfo");
                    Preconditions6.checkNotNull(noNetworkTransformerProvider, "noNetworkTransformerProvider");
                    Preconditions6.checkNotNull(schedulers, "schedulersProvider");
                    Preconditions6.checkNotNull(attributedFeature, "attributedFeature");

                    // The scheduler comes from a Callsite named after this configuration provider.
                    // The channel reaches ConfigurationProvider through x20, which wraps the
                    // ValueProvider4 from getChannelSubject rather than an RpcService. The cast
                    // holds because getSchedulers caches a ScheduledExecutor.
                    Callsite callsite = attributedFeature.a("DefaultSession.Module#cofConfigurationMapProvider");
                    QualifiedSchedulers scheduler = ((ScheduledExecutor) schedulers).scheduleAt(callsite);
                    ConfigurationProvider configurationProvider = new ConfigurationProvider(
                            new x20(it), provider, applicationInfoProvider,
                            scheduler, noNetworkTransformerProvider,
                            SchedulerDefaults.DEFAULT);
                    this.sessionImplCache = ScopedProvider.checkRecursiveResult(this.sessionImplCache, configurationProvider);
                    o = configurationProvider;
                }
            }
        }
        return (ConfigurationMapProvider) o;
    }

    public final IterableCombiner<CustomDimensionEvent> getOperationalMetricPublisher() {
        Object o = this.operationalMetricPublisherCache;
        if (o instanceof LazyUninitialized) {
            synchronized (o) {
                o = this.operationalMetricPublisherCache;
                if (o instanceof LazyUninitialized) {
                    ValueProvider4<RpcService> it = getChannelSubject();
                    TransformerFactory<IndexedItem> noNetworkTransformerProvider = getNoNetworkTransformerProvider();
                    SchedulersProvider schedulers = getSchedulers();
                    hx0 attributedFeature = this.attributedFeature;

                    Preconditions6.checkNotNull(it, "channel");
                    Preconditions6.checkNotNull(noNetworkTransformerProvider, "noNetworkTransformerProvider");
                    Preconditions6.checkNotNull(schedulers, "schedulersProvider");
                    Preconditions6.checkNotNull(attributedFeature, "attributedFeature");

                    Callsite callsite = attributedFeature.a("DefaultSession.Module#operationalMetricEventPublisher");
                    QualifiedSchedulers scheduler = ((ScheduledExecutor) schedulers).scheduleAt(callsite);
                    // Built like getBusinessMetricPublisher, differing only in the first argument
                    // pr0.m, the e30 wrapper around the channel provider and the callsite label.
                    // Both publishers share the same no-network transformer and schedulers.
                    GrpcMetricEventPublisher publisher = new GrpcMetricEventPublisher<>(pr0.m, new e30(it), scheduler,
                            noNetworkTransformerProvider, SchedulerDefaults.DEFAULT);
                    this.operationalMetricPublisherCache = ScopedProvider.checkRecursiveResult(this.operationalMetricPublisherCache, publisher);
                    o = publisher;
                }
            }
        }
        return (IterableCombiner) o;
    }

    public u_2<com.belrorix.camerakit.d_2> getSnapOptions() {
        Object o = this.snapOptionsCache;
        if (o instanceof LazyUninitialized) {
            synchronized (o) {
                o = this.snapOptionsCache;
                if (o instanceof LazyUninitialized) {
                    AtomicReference<SessionConfig> externalOptions = this.externalOptions;
                    Preconditions6.checkNotNull(externalOptions, "externalOptions");
                    SessionConfig config = externalOptions.get();
                    // Uses u_2.a_2.a_6.a() when there is no SessionConfig or its cameraInput is
                    // null. The assignment inside the condition keeps a non-null cameraInput as
                    // the cached value.
                    if (config == null || (o = config.cameraInput) == null) {
                        o = u_2.a_2.a_6.a();
                    }
                    this.snapOptionsCache = ScopedProvider.checkRecursiveResult(this.snapOptionsCache, o);
                }
            }
        }
        return (u_2) o;
    }

    public u_2<com.belrorix.camerakit.e_2> getVideoOptions() {
        Object o = this.videoOptionsCache;
        if (o instanceof LazyUninitialized) {
            synchronized (o) {
                o = this.videoOptionsCache;
                if (o instanceof LazyUninitialized) {
                    AtomicReference<SessionConfig> externalOptions = this.externalOptions;
                    Preconditions6.checkNotNull(externalOptions, "externalOptions");
                    SessionConfig config = externalOptions.get();
                    // Reads lensInput from the config, with the same fallback rule as
                    // getSnapOptions.
                    if (config == null || (o = config.lensInput) == null) {
                        o = u_2.a_2.a_6.a();
                    }
                    this.videoOptionsCache = ScopedProvider.checkRecursiveResult(this.videoOptionsCache, o);
                }
            }
        }
        return (u_2) o;
    }

    public final IterableCombiner<ServerMetricWrapper> getBusinessMetricPublisher() {
        Object o = this.businessMetricPublisherCache;
        if (o instanceof LazyUninitialized) {
            synchronized (o) {
                o = this.businessMetricPublisherCache;
                if (o instanceof LazyUninitialized) {
                    ValueProvider4<RpcService> it = getChannelSubject();
                    TransformerFactory<IndexedItem> noNetworkTransformerProvider = getNoNetworkTransformerProvider();
                    SchedulersProvider schedulers = getSchedulers();
                    hx0 attributedFeature = this.attributedFeature;
                    Preconditions6.checkNotNull(it, "channel");
                    Preconditions6.checkNotNull(noNetworkTransformerProvider, "noNetworkTransformerProvider");
                    Preconditions6.checkNotNull(schedulers, "schedulersProvider");
                    Preconditions6.checkNotNull(attributedFeature, "attributedFeature");

                    Callsite callsite = attributedFeature.a("DefaultSession.Module#businessMetricEventPublisher");
                    QualifiedSchedulers scheduler = ((ScheduledExecutor) schedulers).scheduleAt(callsite);
                    GrpcMetricEventPublisher publisher = new GrpcMetricEventPublisher<>(or0.m, new u20(it), scheduler,
                            noNetworkTransformerProvider, SchedulerDefaults.DEFAULT);
                    this.businessMetricPublisherCache = ScopedProvider.checkRecursiveResult(this.businessMetricPublisherCache, publisher);
                    o = publisher;
                }
            }
        }
        return (IterableCombiner) o;
    }

    public Provider<ly0> getNetworkReachabilityProvider() {
        Object o = this.reachabilityProviderCache;
        if (o instanceof LazyUninitialized) {
            synchronized (o) {
                o = this.reachabilityProviderCache;
                if (o instanceof LazyUninitialized) {
                    Provider<ly0> reachabilityProvider = this.reachabilityProvider;
                    ValueProvider4<PlatformInit> source = this.reachabilitySource;
                    // Creates the shared reachabilitySource if getBackOffController has not
                    // already done so.
                    if (source == null) {
                        source = new ServiceProvider<>(this, 1);
                        this.reachabilitySource = source;
                    }
                    // The value cached is m0_2.e applied to the injected provider and the shared
                    // source. No null check is made on the injected provider.
                    o = m0_2.e(reachabilityProvider, source);
                    this.reachabilityProviderCache = ScopedProvider.checkRecursiveResult(this.reachabilityProviderCache, o);
                }
            }
        }
        return (Provider) o;
    }

    @Override
    public DisposeOnClose getLifecycle() {
        Object o = this.disposeOnCloseCache;
        if (o instanceof LazyUninitialized) {
            synchronized (o) {
                o = this.disposeOnCloseCache;
                if (o instanceof LazyUninitialized) {
                    // Needs no other getter, so it can be built from inside any other getter's
                    // lock without taking further locks.
                    o = new DisposeOnClose();
                    this.disposeOnCloseCache = ScopedProvider.checkRecursiveResult(this.disposeOnCloseCache, o);
                }
            }
        }
        return (DisposeOnClose) o;
    }

    public TransformerFactory<IndexedItem> getNoNetworkTransformerProvider() {
        Object o = this.noNetworkTransformerCache;
        if (o instanceof LazyUninitialized) {
            synchronized (o) {
                o = this.noNetworkTransformerCache;
                if (o instanceof LazyUninitialized) {
                    // Building this transformer also builds the back-off controller, and through
                    // it possibly the shared reachabilitySource. The mapper receives that combined
                    // controller, not the injected one.
                    SessionHook backOffController = getBackOffController();
                    hx0 attributedFeature = this.attributedFeature;
                    Preconditions6.checkNotNull(backOffController, "noNetworkExponentialBackOffController");
                    Preconditions6.checkNotNull(attributedFeature, "attributedFeature");
                    ResponseMapper5 mapper = new ResponseMapper5(backOffController, attributedFeature);
                    this.noNetworkTransformerCache = ScopedProvider.checkRecursiveResult(this.noNetworkTransformerCache, mapper);
                    o = mapper;
                }
            }
        }
        return (TransformerFactory) o;
    }

    public SchedulersProvider getSchedulers() {
        Object o = this.schedulersCache;
        if (o instanceof LazyUninitialized) {
            synchronized (o) {
                o = this.schedulersCache;
                if (o instanceof LazyUninitialized) {
                    DisposeOnClose it = getLifecycle();
                    Preconditions6.checkNotNull(it, "disposeOnClose");
                    // Registered with the lifecycle before it is cached, so every caller that
                    // obtains this executor gets one already added to the DisposeOnClose. It is
                    // named camerakit and constructed with 15 seconds as its time argument.
                    ScheduledExecutor executor = new ScheduledExecutor("camerakit", 15L, TimeUnit.SECONDS);
                    it.add(executor);
                    this.schedulersCache = ScopedProvider.checkRecursiveResult(this.schedulersCache, executor);
                    o = executor;
                }
            }
        }
        return (SchedulersProvider) o;
    }

    public s_2 getSessionConfig() {
        Object o = this.sessionConfigCache;
        if (o instanceof LazyUninitialized) {
            synchronized (o) {
                o = this.sessionConfigCache;
                if (o instanceof LazyUninitialized) {
                    // Built only from fixed values plus SharedValueHolder.getSharedValue(), with
                    // null as the third argument. Unlike the option getters, it does not consult
                    // externalOptions.
                    o = new s_2(
                            hs8.l,
                            is8.l,
                            null,
                            SharedValueHolder.getSharedValue());
                    this.sessionConfigCache = ScopedProvider.checkRecursiveResult(this.sessionConfigCache, o);
                }
            }
        }
        return (s_2) o;
    }

    public final Provider<String> getInstanceIdProvider() {
        Object result = this.instanceIdCache;
        if (result instanceof LazyUninitialized) {
            synchronized (result) {
                result = this.instanceIdCache;
                if (result instanceof LazyUninitialized) {
                    // The local first holds the context for its null check and is then overwritten
                    // with the provider. An injected provider is used when present; otherwise t20
                    // is built from the context.
                    result = this.context;
                    Object instanceIdProvider = this.instanceIdProvider;
                    Preconditions6.checkNotNull(result, "context");
                    if (instanceIdProvider == null) {
                        instanceIdProvider = new t20((Context) result);
                    }
                    result = instanceIdProvider;
                    this.instanceIdCache = ScopedProvider.checkRecursiveResult(this.instanceIdCache, result);
                }
            }
        }
        return (Provider) result;
    }

    public MediaEngine getMediaEngine() {
        Object o = this.mediaEngineCache;
        if (o instanceof LazyUninitialized) {
            synchronized (o) {
                o = this.mediaEngineCache;
                if (o instanceof LazyUninitialized) {
                    Context context = this.context;
                    Preconditions6.checkNotNull(context, "context");
                    // Both readers wrap the same context, and GlBufferFactory.getDefault()
                    // supplies the buffer factory. The MediaEngine cached is a ShaderCache tagged
                    // with the use case DefaultSession, with null as its second argument.
                    ResourceStringReader resources = new ResourceStringReader(new ResourceReader(context), new AndroidContextHolder(context), GlBufferFactory.getDefault());
                    Preconditions6.checkNotNull(resources, "mediaEngineResources");
                    String useCase = "DefaultSession";
                    Preconditions6.checkNotNull(useCase, "useCase");
                    ShaderCache shaderCache = new ShaderCache(resources, null, new PlaceholderHolder5(), useCase);
                    this.mediaEngineCache = ScopedProvider.checkRecursiveResult(this.mediaEngineCache, shaderCache);
                    o = shaderCache;
                }
            }
        }
        return (MediaEngine) o;
    }

    public u_2<com.belrorix.camerakit.q_2> getCaptureOptions() {
        Object o = this.captureOptionsCache;
        if (o instanceof LazyUninitialized) {
            synchronized (o) {
                o = this.captureOptionsCache;
                if (o instanceof LazyUninitialized) {
                    AtomicReference<SessionConfig> associatedController = this.externalOptions;
                    Preconditions6.checkNotNull(associatedController, "externalOptions");
                    SessionConfig config = associatedController.get();
                    // Reads captureInput, with the same fallback rule as the other option getters.
                    if (config == null || (o = config.captureInput) == null) {
                        o = u_2.a_2.a_6.a();
                    }
                    this.captureOptionsCache = ScopedProvider.checkRecursiveResult(this.captureOptionsCache, o);
                }
            }
        }
        return (u_2) o;
    }

    public u_2<com.belrorix.camerakit.v_2> getDisplayOptions() {
        Object o = this.displayOptionsCache;
        if (o instanceof LazyUninitialized) {
            synchronized (o) {
                o = this.displayOptionsCache;
                if (o instanceof LazyUninitialized) {
                    AtomicReference<SessionConfig> externalOptions = this.externalOptions;
                    Preconditions6.checkNotNull(externalOptions, "externalOptions");
                    SessionConfig config = externalOptions.get();
                    // Reads mediaInput, with the same fallback rule as the other option getters.
                    if (config == null || (o = config.mediaInput) == null) {
                        o = u_2.a_2.a_6.a();
                    }
                    this.displayOptionsCache = ScopedProvider.checkRecursiveResult(this.displayOptionsCache, o);
                }
            }
        }
        return (u_2) o;
    }

    public u_2<com.belrorix.camerakit.a_2> getAudioOptions() {
        Object o = this.audioOptionsCache;
        if (o instanceof LazyUninitialized) {
            synchronized (o) {
                o = this.audioOptionsCache;
                if (o instanceof LazyUninitialized) {
                    AtomicReference<SessionConfig> externalOptions = this.externalOptions;
                    Context contextWrapper = this.context;
                    // Schedulers are resolved before the override check, so the executor is built
                    // even when lensesInput is supplied.
                    SchedulersProvider schedulers = getSchedulers();
                    hx0 attributedFeature = this.attributedFeature;

                    Preconditions6.checkNotNull(externalOptions, "externalOptions");
                    Preconditions6.checkNotNull(contextWrapper, "context");
                    Preconditions6.checkNotNull(schedulers, "schedulersProvider");
                    Preconditions6.checkNotNull(attributedFeature, "attributedFeature");
                    SessionConfig config = externalOptions.get();
                    // Without a lensesInput override, the source depends on the RECORD_AUDIO
                    // check. A result of 0 builds an executor-backed source scheduled for
                    // audioProcessorSource; any other result caches the empty fallback. That
                    // decision is made once, so a later change in permission does not affect this
                    // module.
                    if (config == null || (o = config.lensesInput) == null) {
                        if (androidx.core.content.a_2.a(contextWrapper, "android.permission.RECORD_AUDIO") == 0) {
                            o = com.belrorix.camerakit.b_2.b(((ScheduledExecutor) schedulers).scheduleFor(attributedFeature, "audioProcessorSource").toExecutor());
                        } else {
                            o = u_2.a_2.a_6.a();
                        }
                    }
                    this.audioOptionsCache = ScopedProvider.checkRecursiveResult(this.audioOptionsCache, o);
                }
            }
        }
        return (u_2) o;
    }

    public ValueConsumer6<TimestampedEvent> getMetricsReporter() {
        Object o = this.metricsReporterCache;
        if (o instanceof LazyUninitialized) {
            synchronized (o) {
                o = this.metricsReporterCache;
                if (o instanceof LazyUninitialized) {
                    // The business reporter is resolved first. Through getLensRepository it builds
                    // both metric publishers and the visibility observable before the reachability
                    // provider is touched.
                    UserAgent userAgent = getUserAgent();
                    ValueConsumer6<ServerMetricWrapper> businessReporter = getBusinessReporter();
                    Provider<ly0> networkReachabilityProvider = getNetworkReachabilityProvider();
                    Preconditions6.checkNotNull(userAgent, "userAgent");
                    Preconditions6.checkNotNull(businessReporter, "businessMetricWrapperEventReporter");
                    Preconditions6.checkNotNull(networkReachabilityProvider, "networkReachabilityProvider");
                    // One random UUID and the default Locale are taken when this reporter is first
                    // built and passed in at construction. Later locale changes are not read here.
                    String it = UuidGenerator.randomUuid().toString();
                    Preconditions6.checkNotNullWithDescription(it, "UUIDGenerator.nonCryptoRandomUUID().toString()");
                    v20 instance = v20.m;
                    Locale locale = Locale.getDefault();
                    Preconditions6.checkNotNullWithDescription(locale, "Locale.getDefault()");
                    o = new MetricsReporter(it, userAgent, businessReporter, locale, instance, networkReachabilityProvider);
                    this.metricsReporterCache = ScopedProvider.checkRecursiveResult(this.metricsReporterCache, o);
                }
            }
        }
        return (ValueConsumer6) o;
    }

    public final SessionHook getBackOffController() {
        Object o = this.backOffControllerCache;
        if (o instanceof LazyUninitialized) {
            synchronized (o) {
                o = this.backOffControllerCache;
                if (o instanceof LazyUninitialized) {
                    SessionHook controller = this.backOffController;
                    ValueProvider4<PlatformInit> reachabilitySource = this.reachabilitySource;
                    if (reachabilitySource == null) {
                        reachabilitySource = new ServiceProvider<>(this, 1);
                        this.reachabilitySource = reachabilitySource;
                    }
                    // The cached controller is m0_2.f applied to the injected controller and the
                    // shared reachabilitySource. The source is created here, under this getter's
                    // lock, if getNetworkReachabilityProvider has not already done so.
                    o = m0_2.f(controller, reachabilitySource);
                    this.backOffControllerCache = ScopedProvider.checkRecursiveResult(this.backOffControllerCache, o);
                }
            }
        }
        return (SessionHook) o;
    }

    public RpcService getSessionImpl() {
        Object o = this.sessionCache;
        if (o instanceof LazyUninitialized) {
            synchronized (o) {
                o = this.sessionCache;
                if (o instanceof LazyUninitialized) {
                    // Every dependency is resolved before m0_2.i runs. Each nested getter takes
                    // and releases its own marker lock while this getter's lock is held.
                    // getErrorConsumer alone pulls in the lens repository, both reporters and the
                    // metrics reporter.
                    Provider<String> provider = getInstanceIdProvider();
                    Provider<ly0> reachabilityProvider = getNetworkReachabilityProvider();
                    UserAgent userAgent = getUserAgent();
                    ErrorConsumer<Throwable> errorConsumer = getErrorConsumer();
                    DisposeOnClose disposeOnClose = getLifecycle();
                    SchedulersProvider schedulers2 = getSchedulers();
                    o = m0_2.i(this.context, provider, reachabilityProvider, this.channelHolder,
                            userAgent, errorConsumer, disposeOnClose, this.allowedPackageNames, schedulers2, this.attributedFeature);
                    this.sessionCache = ScopedProvider.checkRecursiveResult(this.sessionCache, o);
                }
            }
        }
        return (RpcService) o;
    }

    public final Observable<ViewGroup> getCompositeView() {
        Object o = this.compositeViewCache;
        if (o instanceof LazyUninitialized) {
            synchronized (o) {
                o = this.compositeViewCache;
                if (o instanceof LazyUninitialized) {
                    // Takes the context loader and schedulers; getViewStubObservable maps the
                    // cached stream.
                    o = m0_2.k(this.externalOptions, getContextLoader(), getSchedulers(), this.attributedFeature);
                    this.compositeViewCache = ScopedProvider.checkRecursiveResult(this.compositeViewCache, o);
                }
            }
        }
        return (Observable) o;
    }

    public final Observable<Boolean> getVisibilityObservable() {
        Object o = this.visibilityObservableCache;
        if (o instanceof LazyUninitialized) {
            synchronized (o) {
                o = this.visibilityObservableCache;
                if (o instanceof LazyUninitialized) {
                    // getLensRepository and getComponentRef both use this, so they share one
                    // cached observable.
                    o = m0_2.j(this.externalOptions, getSchedulers(), this.attributedFeature);
                    this.visibilityObservableCache = ScopedProvider.checkRecursiveResult(this.visibilityObservableCache, o);
                }
            }
        }
        return (Observable) o;
    }

    public ErrorConsumer<Throwable> getErrorConsumer() {
        Object o = this.errorConsumerCache;
        if (o instanceof LazyUninitialized) {
            synchronized (o) {
                o = this.errorConsumerCache;
                if (o instanceof LazyUninitialized) {
                    // The operational reporter is built before the metrics reporter. By the time
                    // the business reporter needs the lens repository, that repository is already
                    // cached. This module itself is passed as the second argument.
                    o = m0_2.b(this.externalOptions, this, getOperationalReporter(), getMetricsReporter());
                    this.errorConsumerCache = ScopedProvider.checkRecursiveResult(this.errorConsumerCache, o);
                }
            }
        }
        return (ErrorConsumer) o;
    }

    public final ValueProvider4<RpcService> getChannelSubject() {
        // The ServiceProvider with argument 0 is what the x20, e30 and u20 wrappers in the session
        // and publisher getters receive.
        ValueProvider4<RpcService> it = this.channelSubject;
        if (it == null) {
            it = new ServiceProvider<>(this, 0);
            this.channelSubject = it;
        }
        return it;
    }

    public DisposableScope getLensRepository() {
        Object o = this.lensRepositoryHolder;
        if (o instanceof LazyUninitialized) {
            synchronized (o) {
                o = this.lensRepositoryHolder;
                if (o instanceof LazyUninitialized) {
                    // Building this builds both metric publishers and the visibility observable,
                    // which in turn build the channel provider, no-network transformer, back-off
                    // controller and schedulers. Both reporter getters reuse the one repository
                    // cached here.
                    o = m0_2.g(
                            this, this.context, getOperationalMetricPublisher(), getBusinessMetricPublisher(), getVisibilityObservable());
                    this.lensRepositoryHolder = ScopedProvider.checkRecursiveResult(this.lensRepositoryHolder, o);
                }
            }
        }
        return (DisposableScope) o;
    }

    @Override
    public AtomicReference<LensesComponent> getComponentRef() {
        Object o = this.lensesComponentRef;
        if (o instanceof LazyUninitialized) {
            synchronized (o) {
                o = this.lensesComponentRef;
                if (o instanceof LazyUninitialized) {
                    // Built from the view stub and visibility streams plus the shared lifecycle.
                    // Every caller receives the same AtomicReference, so a component set into it
                    // is seen by all of them.
                    o = m0_2.a(
                            this.externalOptions, this, getViewStubObservable(),
                            getVisibilityObservable(), getLifecycle());
                    this.lensesComponentRef = ScopedProvider.checkRecursiveResult(this.lensesComponentRef, o);
                }
            }
        }
        return (AtomicReference) o;
    }

    public final ValueConsumer6<ServerMetricWrapper> getBusinessReporter() {
        Object result = this.businessReporterCache;
        if (result instanceof LazyUninitialized) {
            synchronized (result) {
                result = this.businessReporterCache;
                if (result instanceof LazyUninitialized) {
                    // Takes the same inputs as getOperationalReporter and differs only in calling
                    // m0_2.c instead of m0_2.m.
                    result = m0_2.c(getLensRepository(), getLifecycle(), this.extensionRegistry);
                    this.businessReporterCache = ScopedProvider.checkRecursiveResult(this.businessReporterCache, result);
                }
            }
        }
        return (ValueConsumer6) result;
    }

    public ValueConsumer6<CustomDimensionEvent> getOperationalReporter() {
        Object result = this.operationalReporterCache;
        if (result instanceof LazyUninitialized) {
            synchronized (result) {
                result = this.operationalReporterCache;
                if (result instanceof LazyUninitialized) {
                    result = m0_2.m(getLensRepository(), getLifecycle(), this.extensionRegistry);
                    this.operationalReporterCache = ScopedProvider.checkRecursiveResult(this.operationalReporterCache, result);
                }
            }
        }
        return (ValueConsumer6) result;
    }

    public ParamFunction<Context, ContextLoader> getContextLoader() {
        Object o = this.contextLoaderCache;
        if (o instanceof LazyUninitialized) {
            synchronized (o) {
                o = this.contextLoaderCache;
                if (o instanceof LazyUninitialized) {
                    // The context is the only input. getCompositeView consumes the cached
                    // function.
                    o = m0_2.h(this.context);
                    this.contextLoaderCache = ScopedProvider.checkRecursiveResult(this.contextLoaderCache, o);
                }
            }
        }
        return (ParamFunction) o;
    }
}
