/*
 * Builds the collaborators a camera session is assembled from, as separate static factories that
 * take their dependencies as parameters. Many factories read the optional SessionConfig held in a
 * shared AtomicReference and fall back to built-in defaults when the config or the field they need
 * is null. Results feed one another: the metrics component yields the two metric reporters, the
 * reporters feed the error handler, the inflater factory feeds the composite view, which in turn
 * feeds the texture view, and the reachability provider feeds the caching interceptor on the
 * remote channel. Anything that must be released, such as the lenses component, a self-built
 * channel and extension registrations, is registered with the disposeOnClose container so it ends
 * with the session.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;
import android.view.TextureView;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.belrorix.camerakit.extension.Extension;
import com.belrorix.camerakit.lenses.LensesComponent;
import com.belrorix.camerakit.metrics.BusinessMetricBinaryEventSource;
import com.belrorix.camerakit.metrics.OperationalMetricBinaryEventSource;

import java.io.Closeable;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import rf.Consumer;
import app.lens.ApplicationComponentImpl;
import app.lens.AttestationInterceptor;
import app.lens.BusinessMetric;
import app.lens.BusinessMetricSerializer;
import app.lens.CachingInterceptor;
import app.lens.CallbackInterceptor;
import app.lens.CameraCallback;
import app.lens.CameraKitApplicationInfo;
import app.lens.ChannelShutdownAction;
import app.lens.CloseableDisposables;
import app.lens.CompositeConsumer;
import app.lens.DefaultCacheConfiguration;
import app.lens.DefaultCacheStore;
import app.lens.DefaultCarouselConfiguration;
import app.lens.DefaultHintsConfiguration;
import app.lens.DefaultLensesComponentBuilder;
import app.lens.DefaultMediaPickerConfiguration;
import app.lens.DefaultPreviewConfiguration;
import app.lens.DefaultProcessorConfiguration;
import app.lens.DefaultScheduledExecutor;
import app.lens.DefaultSessionTracker;
import app.lens.DisposableExtensions;
import app.lens.EventAgeFilter;
import app.lens.EventPublisher;
import app.lens.EventPublisherFold;
import app.lens.EventReporterTriggerSignal;
import app.lens.FailureMetricsReporter;
import app.lens.FeatureAttribution;
import app.lens.HeaderKeys;
import app.lens.IgnoreErrorConsumer;
import app.lens.InflaterFactoryDefaults;
import app.lens.LensServiceMethods;
import app.lens.LensesComponentDefaults;
import app.lens.LensesComponentFactories;
import app.lens.LensesComponentFactory;
import app.lens.LifecycleObservableOnSubscribe;
import app.lens.LifecycleStateToBackground;
import app.lens.MapStateSource;
import app.lens.MetadataServiceMethods;
import app.lens.MetricsBuilder;
import app.lens.MetricsComponent;
import app.lens.MetricsComponentBuilder;
import app.lens.MetricsComponentImpl;
import app.lens.MetricsScope;
import app.lens.NetworkRetryPolicy;
import app.lens.NetworkStatusComponent;
import app.lens.NetworkStatusComponentImpl;
import app.lens.NoNetworkExceptionDetector;
import app.lens.NoNetworkRetryPolicy;
import app.lens.NoOpBusinessMetricCloseable;
import app.lens.NoOpOperationalMetricCloseable;
import app.lens.OperationalMetricSerializer;
import app.lens.ParentComponent;
import app.lens.PublishTriggerOnSubscribe;
import app.lens.QualifiedSchedulers;
import app.lens.ReferenceValueCallable;
import app.lens.RxNetworkStatusManager;
import app.lens.ScheduledExecutor;
import app.lens.ServerMetricWrapper;
import app.lens.Session;
import app.lens.SessionConfig;
import app.lens.SwitchingProvider;
import app.lens.SystemClockSource;
import app.lens.TextureViewContainerSelector;
import app.lens.UnauthorizedCloseConsumer;
import app.lens.UserAgent;
import app.lens.ValueConsumer;
import app.lens.ValueProvider;
import app.lens.ViewInflaters;
import app.lens.av2;
import app.lens.bl7;
import app.lens.bz6;
import app.lens.cj_2;
import app.lens.cl6;
import app.lens.fi2;
import app.lens.gf0;
import app.lens.gk5;
import app.lens.gl;
import app.lens.gs6;
import app.lens.gx2;
import app.lens.hh7;
import app.lens.ji4;
import app.lens.kb0;
import app.lens.kb6;
import app.lens.ki1;
import app.lens.kn6;
import app.lens.lk4;
import app.lens.nk5;
import app.lens.ol5;
import app.lens.p61;
import app.lens.pw5;
import app.lens.t34;
import app.lens.ta5;
import app.lens.tr3;
import app.lens.tt2;
import app.lens.ty6;
import app.lens.vj4;
import app.lens.w82;
import app.lens.w9_2;
import app.lens.wl1;
import app.lens.xf3;
import app.lens.y43;
import app.lens.y74;
import app.lens.z20;

/**
 * Holds only static factory methods; callers use them directly and never need an instance.
 */
public final class DefaultSessionModule {
    static {
        new DefaultSessionModule();
    }

    private DefaultSessionModule() {
    }

    /**
     * Fills every builder slot with a default, then replaces the view stub and background stream
     * with the session's own, and runs the SessionConfig's lensesComponentConfiguration consumer
     * last. Because that consumer runs after both steps, it can override any of those values. The
     * built component is tied to session close, and a new AtomicReference wrapping it is returned
     * on each call.
     */
    public static final AtomicReference<LensesComponent> createLensesComponent(
            AtomicReference<SessionConfig> externalOptions,
            Session session,
            ty6<ViewStub> lensesComponentViewStub,
            ty6<Boolean> appInBackground,
            kb6 disposeOnClose) {
        ol5.i(externalOptions, "externalOptions");
        ol5.i(session, "session");
        ol5.i(lensesComponentViewStub, "lensesComponentViewStub");
        ol5.i(appInBackground, "appInBackground");
        ol5.i(disposeOnClose, "disposeOnClose");
        // Static reads kept for their class initialization side effects.
        LensesComponentFactory factory = LensesComponentFactories.DEFAULT;
        // The session doubles as the builder's parent component.
        ol5.i(session, "parentComponent");
        int configurationVersion = LensesComponentDefaults.CONFIGURATION_VERSION;
        DefaultLensesComponentBuilder builder = new DefaultLensesComponentBuilder();
        builder.parentComponent = session;
        // The z20.a stub is only a placeholder; it is replaced by the caller's stub a few lines
        // below.
        ty6 emptyViewStub = z20.a;
        ol5.g(emptyViewStub, "empty()");
        builder.viewStub = emptyViewStub;
        builder.processorConfiguration = DefaultProcessorConfiguration.INSTANCE;
        builder.carouselConfiguration = DefaultCarouselConfiguration.INSTANCE;
        builder.hintsConfiguration = DefaultHintsConfiguration.INSTANCE;
        builder.previewConfiguration = DefaultPreviewConfiguration.INSTANCE;
        builder.cacheConfiguration = DefaultCacheConfiguration.INSTANCE;
        builder.mediaPickerConfiguration = DefaultMediaPickerConfiguration.INSTANCE;
        // Defaults: the app counts as not in background and eager initialization is off, unless
        // the external consumer changes them.
        Boolean notInBackground = Boolean.FALSE;
        ty6 notInBackgroundObservable = ty6.k0(notInBackground);
        ol5.g(notInBackgroundObservable, "just(false)");
        builder.appInBackground = notInBackgroundObservable;
        builder.eagerInitialization = notInBackground;
        // These two assignments override the placeholders set above, so the session-supplied stub
        // and background stream are what the builder holds before external configuration runs.
        builder.viewStub = lensesComponentViewStub;
        builder.appInBackground = appInBackground;
        // The config is read once here; changes made to the AtomicReference afterwards do not
        // affect this component.
        SessionConfig options = externalOptions.get();
        if (options != null) {
            Consumer<LensesComponent.Builder> configuration = options.lensesComponentConfiguration;
            if (configuration != null) {
                // Runs after all defaults and session values are set, so external configuration
                // takes precedence over both.
                configuration.accept(builder);
            }
        }
        LensesComponent component = builder.build();
        // Registered before returning so the component is closed with the session even if the
        // caller drops the reference.
        disposeOnClose.c(CloseableDisposables.fromCloseable(component));
        return new AtomicReference<>(component);
    }

    /**
     * Combines three error consumers into one CompositeConsumer, in a fixed array order: failure
     * metrics reporting first, then the consumer that closes the session on unauthorized errors,
     * then the caller's handler. Metrics are thus handed the error before the session-closing
     * consumer and the external handler.
     */
    public static final Consumer<Throwable> createErrorHandler(
            AtomicReference<SessionConfig> externalOptions,
            Session session,
            ValueConsumer<CameraCallback> operationalMetricEventReporter,
            ValueConsumer<ServerMetricWrapper> businessMetricEventReporter) {
        ol5.i(externalOptions, "externalOptions");
        ol5.i(session, "session");
        ol5.i(operationalMetricEventReporter, "operationalMetricEventReporter");
        ol5.i(businessMetricEventReporter, "businessMetricEventReporter");
        Consumer[] consumers = new Consumer[3];
        // Reports failures through both reporters and stamps them with the system clock.
        consumers[0] = new FailureMetricsReporter(operationalMetricEventReporter, businessMetricEventReporter,
                SystemClockSource.INSTANCE);
        consumers[1] = new UnauthorizedCloseConsumer<>(session);
        SessionConfig options = externalOptions.get();
        Consumer externalErrorHandler;
        // A missing config and a config without an errorHandler both fall back to
        // IgnoreErrorConsumer, so no slot of the array is ever null.
        if (options == null || (externalErrorHandler = options.errorHandler) == null) {
            externalErrorHandler = IgnoreErrorConsumer.INSTANCE;
        }
        consumers[2] = externalErrorHandler;
        ol5.i(consumers, "consumers");
        return new CompositeConsumer<>(consumers);
    }

    /**
     * Builds a DefaultSessionTracker that stores session state through a Context-backed store,
     * creates ids with the default id factory, and reports business metrics. Its schedulers are
     * attributed to the sessionTracker feature label.
     */
    public static final ValueProvider<wl1> createSessionTracker(
            Context context,
            JsonSerializer serializationHelper,
            MapStateSource cofConfigurationMapProvider,
            ValueConsumer<ServerMetricWrapper> businessMetricEventReporter,
            ScheduledExecutor schedulersProvider,
            AttributedFeature attributedFeature) {
        ol5.i(context, "context");
        ol5.i(serializationHelper, "serializationHelper");
        ol5.i(cofConfigurationMapProvider, "cofConfigurationMapProvider");
        ol5.i(businessMetricEventReporter, "businessMetricEventReporter");
        ol5.i(schedulersProvider, "schedulersProvider");
        ol5.i(attributedFeature, "attributedFeature");
        ContextSessionStore store = new ContextSessionStore(context);
        FeatureAttribution attribution = attributedFeature.attribute("DefaultSession.Module#sessionTracker");
        // The cast means only a DefaultScheduledExecutor is accepted; any other ScheduledExecutor
        // implementation fails here with ClassCastException.
        QualifiedSchedulers schedulers = ((DefaultScheduledExecutor) schedulersProvider).schedulersFor(attribution);
        DefaultSessionIdFactory idFactory = DefaultSessionIdFactory.INSTANCE;
        SystemClockSource clock = SystemClockSource.INSTANCE;
        return new DefaultSessionTracker(store, idFactory, cofConfigurationMapProvider, businessMetricEventReporter,
                clock, serializationHelper, schedulers);
    }

    /**
     * A caller-supplied provider is returned unchanged. When it is null, the
     * NetworkStatusComponentImpl's scoped reachability provider is returned, and it is created on
     * first use only.
     */
    public static final ValueProvider<NetworkReachability> createNetworkReachabilityProvider(
            ValueProvider<NetworkReachability> networkReachabilityProvider,
            vj4<NetworkStatusComponent> networkStatusComponent) {
        ol5.i(networkStatusComponent, "networkStatusComponent");
        if (networkReachabilityProvider == null) {
            NetworkStatusComponentImpl component = (NetworkStatusComponentImpl) networkStatusComponent.get();
            // Double-checked lazy initialization of the component's scoped instance.
            Object reachability = component.networkReachabilityProvider;
            // Creation happens only while the field still holds a tr3. The same check is repeated
            // inside the lock, so when two threads race, only the first one creates the provider
            // and the second reuses it.
            if (reachability instanceof tr3) {
                synchronized (reachability) {
                    Object current = component.networkReachabilityProvider;
                    if (current instanceof tr3) {
                        // The status-manager provider is created lazily too, as SwitchingProvider
                        // index 0, and cached on the component. createNetworkRetryPolicy uses the
                        // same field and index, so both factories share it.
                        vj4<RxNetworkStatusManager> statusManager = component.rxNetworkStatusManagerProvider;
                        if (statusManager == null) {
                            statusManager = new SwitchingProvider<>(component, 0);
                            component.rxNetworkStatusManagerProvider = statusManager;
                        }
                        ol5.i(statusManager, "rxNetworkStatusManager");
                        RxNetworkReachabilityProvider created = new RxNetworkReachabilityProvider(statusManager);
                        // The field is updated through xf3.a from its old and new values. Because
                        // current is set to the instance just built, that instance is what this
                        // call returns.
                        component.networkReachabilityProvider = xf3.a(component.networkReachabilityProvider, created);
                        current = created;
                    }
                    reachability = current;
                }
            }
            networkReachabilityProvider = (ValueProvider) reachability;
        }
        return networkReachabilityProvider;
    }

    /**
     * Same selection as the reachability factory: a caller-supplied policy wins, otherwise the
     * component's scoped NoNetworkRetryPolicy is created once under a double-checked lock and
     * reused.
     */
    public static final NetworkRetryPolicy createNetworkRetryPolicy(
            NetworkRetryPolicy networkRetryPolicy,
            vj4<NetworkStatusComponent> networkStatusComponent) {
        ol5.i(networkStatusComponent, "networkStatusComponent");
        if (networkRetryPolicy == null) {
            NetworkStatusComponentImpl component = (NetworkStatusComponentImpl) networkStatusComponent.get();
            // Double-checked lazy initialization of the component's scoped instance.
            Object retryPolicy = component.networkRetryPolicy;
            if (retryPolicy instanceof tr3) {
                synchronized (retryPolicy) {
                    Object current = component.networkRetryPolicy;
                    if (current instanceof tr3) {
                        vj4<RxNetworkStatusManager> statusManager = component.rxNetworkStatusManagerProvider;
                        if (statusManager == null) {
                            statusManager = new SwitchingProvider<>(component, 0);
                            component.rxNetworkStatusManagerProvider = statusManager;
                        }
                        // The exception-detector provider is SwitchingProvider index 7, created
                        // and cached on the component the first time it is needed.
                        vj4<NoNetworkExceptionDetector> exceptionDetector =
                                component.noNetworkExceptionDetectorProvider;
                        if (exceptionDetector == null) {
                            exceptionDetector = new SwitchingProvider<>(component, 7);
                            component.noNetworkExceptionDetectorProvider = exceptionDetector;
                        }
                        // Schedulers come from the application component, which must be an
                        // ApplicationComponentImpl for this cast to succeed.
                        ScheduledExecutor schedulersProvider =
                                ((ApplicationComponentImpl) component.applicationComponent).schedulersProvider();
                        ol5.i(statusManager, "rxNetworkStatusManager");
                        ol5.i(exceptionDetector, "noNetworkExceptionDetector");
                        ol5.i(schedulersProvider, "schedulersProvider");
                        NoNetworkRetryPolicy created =
                                new NoNetworkRetryPolicy(schedulersProvider, statusManager, exceptionDetector);
                        component.networkRetryPolicy = xf3.a(component.networkRetryPolicy, created);
                        current = created;
                    }
                    retryPolicy = current;
                }
            }
            networkRetryPolicy = (NetworkRetryPolicy) retryPolicy;
        }
        return networkRetryPolicy;
    }

    /**
     * Builds a metrics component that stores and publishes two event types, operational and
     * business. It then immediately starts the component's publishing Completable and ties that
     * subscription to the component's scope, so publishing runs for as long as the scope lives.
     */
    public static final MetricsComponent createMetricsComponent(
            Session session,
            Context context,
            EventPublisher<CameraCallback> operationalMetricEventPublisher,
            EventPublisher<BusinessMetric> businessMetricEventPublisher,
            ty6<Boolean> appInBackground) {
        ol5.i(session, "session");
        ol5.i(context, "context");
        ol5.i(operationalMetricEventPublisher, "operationalMetricEventPublisher");
        ol5.i(businessMetricEventPublisher, "businessMetricEventPublisher");
        ol5.i(appInBackground, "appInBackground");
        ol5.i(session, "parentComponent");
        MetricsComponentBuilder builder = new MetricsComponentBuilder();
        builder.parent = session;
        builder.configurations = MetricsConfigurations.DEFAULT;
        // Delay of 5000 ms, that is, five seconds.
        Long publishDelayMillis = 5000L;
        builder.publishDelayMillis = publishDelayMillis;
        // This always-true trigger is only a builder default; it is replaced by appInBackground
        // before the component is constructed.
        ty6 alwaysTrigger = ty6.k0(Boolean.TRUE);
        ol5.g(alwaysTrigger, "Observable.just(true)");
        builder.triggerPublishWhen = alwaysTrigger;
        builder.storageFactory = new MetricsStorageFactory(context);
        OperationalMetricSerializer operationalSerializer = OperationalMetricSerializer.INSTANCE;
        ArrayList operationalPublishers = new ArrayList<>();
        TimeUnit unit = TimeUnit.DAYS;
        // The list order puts the age filter ahead of the publisher. Operational events older than
        // two days are filtered, and the list is folded into a single EventPublisherFold.
        operationalPublishers.add(new EventAgeFilter(null, 2L, unit, 1, null));
        operationalPublishers.add(operationalMetricEventPublisher);
        ol5.i(operationalPublishers, "$this$fold");
        // Operational metrics are registered under the name operational with the values 50 and
        // 2097152L.
        MetricsBuilder withOperational = builder.addMetric(CameraCallback.class, "operational", operationalSerializer,
                new EventPublisherFold(operationalPublishers), 50, 2097152L);
        BusinessMetricSerializer businessSerializer = BusinessMetricSerializer.INSTANCE;
        ArrayList businessPublishers = new ArrayList<>();
        // Business events use a ten-day age window instead of the two days used for operational
        // events.
        businessPublishers.add(new EventAgeFilter(null, 10L, unit, 1, null));
        businessPublishers.add(businessMetricEventPublisher);
        ol5.i(businessPublishers, "$this$fold");
        // Business metrics are registered under the name business with 10 and the same 2097152L
        // value. The cast back to MetricsComponentBuilder lets the trigger field be set
        // afterwards.
        MetricsComponentBuilder metricsBuilder = (MetricsComponentBuilder) withOperational.addMetric(
                BusinessMetric.class, "business", businessSerializer, new EventPublisherFold(businessPublishers), 10,
                2097152L);
        // Publishing is triggered by the app's background stream rather than the constant true set
        // earlier.
        metricsBuilder.triggerPublishWhen = appInBackground;
        t34.a(appInBackground, ty6.class);
        t34.a(metricsBuilder.configurations, Map.class);
        t34.a(metricsBuilder.publishDelayMillis, Long.class);
        t34.a(metricsBuilder.parent, ParentComponent.class);
        MetricsComponentImpl component = new MetricsComponentImpl(metricsBuilder.parent,
                metricsBuilder.triggerPublishWhen, metricsBuilder.storageFactory, metricsBuilder.configurations,
                metricsBuilder.publishDelayMillis);
        // The scope is captured here so the publishing subscription created below can be added to
        // its disposables.
        MetricsScope scope = component.scope;
        // Double-checked lazy initialization of the scoped publishing Completable.
        Object publishing = component.eventPublishing;
        // Double-checked creation: the field is rebuilt only while it still holds a tr3, and the
        // recheck under the lock keeps concurrent callers from creating two publishing sources.
        if (publishing instanceof tr3) {
            synchronized (publishing) {
                Object current = component.eventPublishing;
                if (current instanceof tr3) {
                    EventReporterTriggerSignal triggerSignal = component.eventReporterTriggerSignal();
                    ty6<Boolean> triggerPublishWhen = component.triggerPublishWhen;
                    Map publishActions = component.publishActions();
                    ol5.i(triggerSignal, "eventReporterTriggerSignal");
                    ol5.i(triggerPublishWhen, "triggerPublishWhen");
                    ol5.i(publishActions, "publishActions");
                    PublishTriggerOnSubscribe onSubscribe =
                            new PublishTriggerOnSubscribe(triggerSignal, triggerPublishWhen, publishActions);
                    current = new kb0(onSubscribe);
                    ol5.g(current, "Completable.create { emi\u2026          )\n            }");
                    component.eventPublishing = xf3.a(component.eventPublishing, current);
                }
                publishing = current;
            }
        }
        // Subscribing here starts publishing as soon as the component is built. The disposable's
        // lifetime is bound to the metrics scope, not to disposeOnClose.
        kn6 disposable = ((wl1) publishing).p();
        DisposableUtils.addTo(scope.disposables, disposable);
        return component;
    }

    /**
     * Returns a factory whose inflater is produced from an AsyncLayoutInflaterCreator that
     * captures the LayoutTheme resource id and the given context. Producing the inflater is
     * delegated to gk5.b.
     */
    public static final cl6<Context, m.a_2> createAsyncLayoutInflaterFactory(Context context) {
        ol5.i(context, "context");
        InflaterFactoryDefaults defaults = InflaterFactoryDefaults.INSTANCE;
        Integer themeResId = com.belrorix.camerakit.LayoutTheme.resId;
        ol5.i(context, "context");
        sf.a85 inflater = gk5.b(new AsyncLayoutInflaterCreator(themeResId, context));
        return new LazyAsyncLayoutInflaterFactory(inflater);
    }

    /**
     * Uses the caller's channel as-is when one is given. Otherwise it builds a TLS channel to the
     * service host on port 443 and schedules its shutdown for session close. In both cases the
     * result is wrapped with three interceptors: error callback, response caching, and attestation
     * headers.
     */
    public static final gs6 createManagedChannel(
            Context context,
            ValueProvider<String> attestationProvider,
            ValueProvider<NetworkReachability> networkReachabilityProvider,
            gs6 managedChannel,
            UserAgent userAgent,
            Consumer<Throwable> errorHandler,
            kb6 disposeOnClose,
            Set<String> invalidatedRequestKeys,
            ScheduledExecutor schedulersProvider,
            AttributedFeature attributedFeature) {
        ol5.i(context, "context");
        ol5.i(attestationProvider, "attestationProvider");
        ol5.i(networkReachabilityProvider, "networkReachabilityProvider");
        ol5.i(userAgent, "userAgent");
        ol5.i(errorHandler, "errorHandler");
        ol5.i(disposeOnClose, "disposeOnClose");
        ol5.i(invalidatedRequestKeys, "invalidatedRequestKeys");
        ol5.i(schedulersProvider, "schedulersProvider");
        ol5.i(attributedFeature, "attributedFeature");
        gs6 channel;
        // A caller-supplied channel is not registered for shutdown here; only a channel built
        // below gets a ChannelShutdownAction.
        if (managedChannel != null) {
            channel = managedChannel;
        } else {
            sf.kt4<String> clientHeader = HeaderKeys.CLIENT_HEADER;
            ol5.i(userAgent, "userAgent");
            Objects.toString(userAgent.applicationInfo);
            Objects.toString(userAgent.platform);
            String userAgentValue = userAgent.toString();
            StringBuilder builder = new StringBuilder();
            String host = userAgent.applicationInfo.serviceHost;
            // The target is host plus port 443. For example, a serviceHost of api.host gives
            // api.host:443, and a null serviceHost uses the built-in fallback host.
            String target = builder.append(host == null ? "gateway.example" : host).append(":443").toString();
            // Fails fast with a descriptive exception when y43.a is null, before any builder state
            // is created.
            if (y43.a == null) {
                throw new li7("No functional channel service provider found. Try adding a dependency on the grpc-okhttp, grpc-netty, or grpc-netty-shaded artifact");
            }
            gl channelBuilder = new gl(target);
            String authority = userAgent.applicationInfo.authorityOverride;
            if (authority != null) {
                // The authority override is applied only when the application info supplies one.
                channelBuilder.g = cj_2.i(authority);
            }
            channelBuilder.f = userAgentValue;
            channelBuilder.H = yv7.TLS;
            TimeUnit unit = TimeUnit.SECONDS;
            fi2.k(true, "idle timeout is %s, but must be positive", 120L);
            // The idle timeout is 120 seconds. Since 120 s is 0 days, which is below 30, the field
            // becomes the larger of 120000 ms and tt2.B. A timeout of 30 days or more would store
            // -1 instead.
            channelBuilder.k = unit.toDays(120L) >= 30L ? -1L : Math.max(unit.toMillis(120L), tt2.B);
            cp executor = cp.INSTANCE;
            // The executor from cp.INSTANCE is wrapped in an av2. tt2.C is used only if that
            // instance is null.
            if (executor != null) {
                channelBuilder.a = new av2<>(executor);
            } else {
                channelBuilder.a = tt2.C;
            }
            channelBuilder.p = true;
            // With v and y both false, the census stats and tracing branches further down are
            // skipped, and only the builder's own interceptors reach the channel.
            channelBuilder.v = false;
            channelBuilder.y = false;
            // Static reads kept for their class initialization side effects.
            Object orphanQueue = pw5.c;
            Object channelDefaults = p61.b0;
            // Keep-alive counts as enabled whenever the builder's keep-alive time differs from
            // Long.MAX_VALUE.
            boolean keepAliveEnabled = channelBuilder.I != Long.MAX_VALUE;
            int ordinal = channelBuilder.H.ordinal();
            SSLSocketFactory factory;
            // Ordinal 0 of the negotiation type uses a TLS socket factory, and ordinal 1 uses no
            // socket factory. Any other value throws, naming the type.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    String message = "Unknown negotiation type: " + channelBuilder.H;
                    throw new RuntimeException(message);
                }
                factory = null;
            } else {
                try {
                    // The default SSLContext socket factory is created once and cached on the
                    // builder, so later builds reuse it. Security-provider failures surface as a
                    // RuntimeException.
                    if (channelBuilder.F == null) {
                        channelBuilder.F = SSLContext.getInstance("Default", sf.nl3.d.a).getSocketFactory();
                    }
                    factory = channelBuilder.F;
                } catch (GeneralSecurityException e) {
                    throw new RuntimeException("TLS Provider failure", e);
                }
            }
            g_2 connectionSpec = channelBuilder.G;
            int maxMessageSize = channelBuilder.u;
            long keepAliveTime = channelBuilder.I;
            long keepAliveTimeout = channelBuilder.J;
            int flowControlWindow = channelBuilder.K;
            int maxInboundMetadataSize = channelBuilder.L;
            gx2 transportTracerFactory = channelBuilder.t;
            // The transport factory takes the resolved socket factory together with the builder's
            // message-size, keep-alive, flow-control and metadata limits.
            w9_2 transportFactory = new w9_2(null, null, null, factory, null, connectionSpec, maxMessageSize,
                    keepAliveEnabled, keepAliveTime, keepAliveTimeout, flowControlWindow, false,
                    maxInboundMetadataSize, transportTracerFactory, false);
            ki1 backoffPolicyProvider = new ki1();
            bl7 sharedExecutor = cj_2.m;
            sf.lw executorPool = new sf.lw<>(sharedExecutor);
            ji4<sf.ut3> stopwatchSupplier = cj_2.o;
            List builderInterceptors = channelBuilder.c;
            // A copy is made so that inserting the stats or tracing interceptors at index 0 leaves
            // the builder's own list unchanged.
            ArrayList interceptors = new ArrayList<>(builderInterceptors);
            channelBuilder.q = false;
            // q is set as soon as stats are requested, even when the reflective lookup below
            // fails.
            if (channelBuilder.v) {
                channelBuilder.q = true;
                sf.lr statsInterceptor;
                try {
                    // The census stats interceptor is looked up by reflection. If the class is
                    // absent or the call fails, a FINE log entry is written and the channel is
                    // built without it.
                    Class<?> accessor = Class.forName("io.grpc.census.InternalCensusStatsAccessor");
                    Class<Boolean> flagType = boolean.class;
                    statsInterceptor = (sf.lr) accessor
                            .getDeclaredMethod("getClientInterceptor", flagType, flagType, flagType)
                            .invoke(null, channelBuilder.w, channelBuilder.x, Boolean.FALSE);
                } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                    tt2.z.log(Level.FINE, "Unable to apply census stats", e);
                    statsInterceptor = null;
                }
                if (statsInterceptor != null) {
                    // Inserted at position 0, ahead of every builder interceptor.
                    interceptors.add(0, statsInterceptor);
                }
            }
            if (channelBuilder.y) {
                channelBuilder.q = true;
                sf.lr tracingInterceptor;
                try {
                    tracingInterceptor = (sf.lr) Class.forName("io.grpc.census.InternalCensusTracingAccessor")
                            .getDeclaredMethod("getClientInterceptor").invoke(null);
                } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                    tt2.z.log(Level.FINE, "Unable to apply census stats", e);
                    tracingInterceptor = null;
                }
                if (tracingInterceptor != null) {
                    // Tracing is also inserted at position 0 after stats, so when both are present
                    // tracing ends up first in the list.
                    interceptors.add(0, tracingInterceptor);
                }
            }
            w82 callTracerFactory = w82.a;
            p61 channelImpl = new p61(channelBuilder, transportFactory, backoffPolicyProvider, executorPool,
                    stopwatchSupplier, interceptors, callTracerFactory);
            ReferenceQueue<pw5> referenceQueue = pw5.c;
            ConcurrentMap<nk5, nk5> references = pw5.d;
            // The channel implementation is wrapped together with pw5's shared reference queue and
            // map.
            pw5 orphanWrapper = new pw5(channelImpl, referenceQueue, references);
            ol5.g(orphanWrapper, "ManagedChannelBuilder\n  \u2026eRetry()\n        .build()");
            FeatureAttribution attribution = attributedFeature.attribute("remoteCameraKitServiceManagedChannel");
            QualifiedSchedulers schedulers = ((DefaultScheduledExecutor) schedulersProvider).schedulersFor(attribution);
            // Shutdown runs on schedulers attributed to the remote channel feature once
            // disposeOnClose is disposed.
            disposeOnClose.c(bz6.c(new ChannelShutdownAction(schedulers, orphanWrapper)));
            channel = orphanWrapper;
        }
        // The three interceptors are passed to gf0.a in array order: callback, caching,
        // attestation.
        sf.lr[] interceptors = new sf.lr[3];
        // Routes call errors to the composite error handler along with the user agent.
        ErrorReportingCallback callback = new ErrorReportingCallback(errorHandler, userAgent);
        sf.kt4<String> clientHeader = HeaderKeys.CLIENT_HEADER;
        ol5.i(callback, "callback");
        interceptors[0] = new CallbackInterceptor(callback);
        TimeUnit unit = TimeUnit.HOURS;
        // Responses are cached for six hours. Only the lenses method is in the cached set, while
        // the lenses, metadata and targeting methods make up the second set handed to the caching
        // interceptor.
        Set cachedMethods = y74.a(LensServiceMethods.getLensesMethod());
        Set allowedMethods = lk4.c(new hh7[]{LensServiceMethods.getLensesMethod(),
                MetadataServiceMethods.getMetadataMethod(), MetadataServiceMethods.getTargetingMethod()});
        CacheDirectoryProvider cacheDirectory = new CacheDirectoryProvider(context);
        DefaultCacheStore cacheStore = DefaultCacheStore.INSTANCE;
        SystemClockSource clock = SystemClockSource.INSTANCE;
        Set cacheKeyHeaders = y74.a(HeaderKeys.CACHE_KEY_HEADER);
        // Keys in invalidatedRequestKeys and the cache-key header feed the cache's lookups, and
        // reachability from the provider is passed in as well. Cache files live under the
        // context's cache directory provider.
        interceptors[1] = new CachingInterceptor(cacheStore, clock, 6L, unit, cachedMethods, allowedMethods,
                invalidatedRequestKeys, cacheKeyHeaders, networkReachabilityProvider, cacheDirectory);
        CameraKitApplicationInfo applicationInfo = userAgent.applicationInfo;
        ol5.i(attestationProvider, "attestationProvider");
        ol5.i(applicationInfo, "applicationInfo");
        // The locale tag is read once, when the channel is created; a later change of the default
        // locale is not picked up by this interceptor.
        String languageTag = Locale.getDefault().toLanguageTag();
        // Device info is not built here but handed to gk5.b as an initializer.
        sf.a85 deviceInfo = gk5.b(DeviceInfoInitializer.INSTANCE);
        interceptors[2] = new AttestationInterceptor(attestationProvider, applicationInfo, languageTag, deviceInfo,
                null);
        gs6 interceptedChannel = gf0.a(channel, Arrays.asList(interceptors));
        ol5.g(interceptedChannel, "ClientInterceptors.inter\u2026pplicationInfo)\n        )");
        return interceptedChannel;
    }

    /**
     * With a config whose lifecycleOwner is set, derives the background flag from that owner's
     * lifecycle on the main thread. Otherwise it returns the constant false stream. The config is
     * read once, when this method runs.
     */
    public static final ty6<Boolean> createAppInBackground(
            AtomicReference<SessionConfig> externalOptions,
            ScheduledExecutor schedulersProvider,
            AttributedFeature attributedFeature) {
        ol5.i(externalOptions, "externalOptions");
        ol5.i(schedulersProvider, "schedulersProvider");
        ol5.i(attributedFeature, "attributedFeature");
        SessionConfig options = externalOptions.get();
        if (options != null) {
            LifecycleOwner lifecycleOwner = options.lifecycleOwner;
            if (lifecycleOwner != null) {
                FeatureAttribution attribution = attributedFeature.attribute("DefaultSession.Module#appInBackground");
                QualifiedSchedulers schedulers =
                        ((DefaultScheduledExecutor) schedulersProvider).schedulersFor(attribution);
                Lifecycle lifecycle = lifecycleOwner.getLifecycle();
                ol5.g(lifecycle, "it.lifecycle");
                ol5.i(lifecycle, "$this$observe");
                // The lifecycle is held only through a WeakReference, so the stream does not by
                // itself keep the lifecycle reachable.
                WeakReference reference = new WeakReference<>(lifecycle);
                ty6 lifecycleEvents = ty6.I(new LifecycleObservableOnSubscribe<>(reference));
                ol5.g(lifecycleEvents, "Observable.create { emit\u2026       })\n        }\n    }");
                // Lifecycle states are mapped through LifecycleStateToBackground, with both
                // scheduler arguments set to the main thread and Boolean.FALSE supplied as a value
                // to the chain.
                ty6 inBackground = lifecycleEvents.T(schedulers.mainThread()).c0(schedulers.mainThread())
                        .x0(LifecycleStateToBackground.INSTANCE).s0(Boolean.FALSE).e0();
                ol5.g(inBackground, "it.lifecycle.observe()\n \u2026  .distinctUntilChanged()");
                FeatureOwner featureOwner = FeatureOwner.LOOKSERY;
                return inBackground.d(1).G0();
            }
        }
        ty6 notInBackground = ty6.k0(Boolean.FALSE);
        ol5.g(notInBackground, "Observable.just(false)");
        return notInBackground;
    }

    /**
     * A texture view is produced only when a config is present and textureViewEnabled is true. In
     * that case Layouts.textureView is inflated as a TextureView into the container
     * TextureViewContainerSelector picks from the composite view. Otherwise z20.a is returned.
     */
    public static final ty6<TextureView> createTextureView(
            AtomicReference<SessionConfig> externalOptions,
            cl6<Context, m.a_2> asyncLayoutInflaterFactory,
            ty6<ViewGroup> compositeView) {
        ol5.i(externalOptions, "externalOptions");
        ol5.i(asyncLayoutInflaterFactory, "asyncLayoutInflaterFactory");
        ol5.i(compositeView, "compositeView");
        SessionConfig options = externalOptions.get();
        ty6 textureView;
        String description;
        if (options != null && options.textureViewEnabled) {
            textureView = compositeView.q0(TextureViewContainerSelector.INSTANCE)
                    .v(ViewInflaters.inflate(com.belrorix.camerakit.Layouts.textureView, TextureView.class, true,
                    asyncLayoutInflaterFactory, true, false, false)).d(1).G0();
            // The label passed to ol5.g below matches the branch taken.
            description = "compositeView\n          \u2026              .refCount()";
        } else {
            textureView = z20.a;
            description = "Observable.empty()";
        }
        ol5.g(textureView, description);
        return textureView;
    }

    /**
     * Starts from the metrics component's BusinessMetric reporter and returns it unchanged when
     * the registry is null. With a registry, it wraps the reporter so each metric is also
     * serialized to a binary event source, and registers that source with the registry.
     */
    public static final ValueConsumer<BusinessMetric> createBusinessMetricEventReporter(
            MetricsComponent metricsComponent,
            kb6 disposeOnClose,
            Extension.Registry registry) {
        ol5.i(metricsComponent, "metricsComponent");
        ol5.i(disposeOnClose, "disposeOnClose");
        ValueConsumer reporter = metricsComponent.reporter(BusinessMetric.class);
        if (registry != null) {
            Extension.Registry.Companion companion = Extension.Registry.Companion;
            Closeable closeable;
            try {
                BusinessMetricBinaryEventSource source = new BusinessMetricBinaryEventSource();
                // The reporter is reassigned before extend runs, so if extend fails the returned
                // reporter is still the wrapped one. Only a failure while creating the source
                // leaves the plain reporter in place.
                reporter = new BinaryEventSourceReporter<>(source, BusinessMetricSerializer.INSTANCE, reporter);
                closeable = registry.extend(source, BusinessMetricBinaryEventSource.class);
            } catch (Throwable e) {
                // Only a missing extension class is tolerated; ClassNotFoundException may arrive undeclared.
                if (!(e instanceof LinkageError) && !(e instanceof ClassNotFoundException)) {
                    throw e;
                }
                companion.logExtendFailureIfNeeded(e);
                closeable = NoOpBusinessMetricCloseable.INSTANCE;
            }
            if (closeable != null) {
                DisposableExtensions.addTo(CloseableDisposables.fromCloseable(closeable), disposeOnClose);
            }
        }
        return reporter;
    }

    /**
     * Reads the config through ReferenceValueCallable when the stream is subscribed, not when this
     * method runs. It inflates Layouts.compositeView as a ViewGroup and is given the main-thread
     * scheduler at three points in the chain. Schedulers are attributed to the compositeView
     * feature label.
     */
    public static final ty6<ViewGroup> createCompositeView(
            AtomicReference<SessionConfig> externalOptions,
            cl6<Context, m.a_2> asyncLayoutInflaterFactory,
            ScheduledExecutor schedulersProvider,
            AttributedFeature attributedFeature) {
        ol5.i(externalOptions, "externalOptions");
        ol5.i(asyncLayoutInflaterFactory, "asyncLayoutInflaterFactory");
        ol5.i(schedulersProvider, "schedulersProvider");
        ol5.i(attributedFeature, "attributedFeature");
        FeatureAttribution attribution = attributedFeature.attribute("DefaultSession.Module#compositeView");
        QualifiedSchedulers schedulers = ((DefaultScheduledExecutor) schedulersProvider).schedulersFor(attribution);
        ty6 compositeView = ta5.h(new ReferenceValueCallable<>(externalOptions)).j()
                .v(ViewInflaters.inflate(com.belrorix.camerakit.Layouts.compositeView, ViewGroup.class, true,
                asyncLayoutInflaterFactory, true, false, false)).T(schedulers.mainThread())
                .c0(schedulers.mainThread()).d(1).G0().w(schedulers.mainThread());
        ol5.g(compositeView, "Maybe\n                .f\u2026dSchedulers.mainThread())");
        return compositeView;
    }

    /**
     * Same flow as the business reporter, but for CameraCallback operational metrics with their
     * own binary event source, serializer and no-op closeable. It has the same catch rule: linkage
     * and class-not-found errors are tolerated, and everything else propagates.
     */
    public static final ValueConsumer<CameraCallback> createOperationalMetricEventReporter(
            MetricsComponent metricsComponent,
            kb6 disposeOnClose,
            Extension.Registry registry) {
        ol5.i(metricsComponent, "metricsComponent");
        ol5.i(disposeOnClose, "disposeOnClose");
        ValueConsumer reporter = metricsComponent.reporter(CameraCallback.class);
        if (registry != null) {
            Extension.Registry.Companion companion = Extension.Registry.Companion;
            Closeable closeable;
            try {
                OperationalMetricBinaryEventSource source = new OperationalMetricBinaryEventSource();
                // As in the business variant, the reporter is wrapped before extend is attempted,
                // so it stays wrapped even when registration fails.
                reporter = new BinaryEventSourceReporter<>(source, OperationalMetricSerializer.INSTANCE, reporter);
                closeable = registry.extend(source, OperationalMetricBinaryEventSource.class);
            } catch (Throwable e) {
                // Only a missing extension class is tolerated; ClassNotFoundException may arrive undeclared.
                if (!(e instanceof LinkageError) && !(e instanceof ClassNotFoundException)) {
                    throw e;
                }
                companion.logExtendFailureIfNeeded(e);
                closeable = NoOpOperationalMetricCloseable.INSTANCE;
            }
            if (closeable != null) {
                // The registration's closeable is released when disposeOnClose is disposed.
                DisposableExtensions.addTo(CloseableDisposables.fromCloseable(closeable), disposeOnClose);
            }
        }
        return reporter;
    }
}
