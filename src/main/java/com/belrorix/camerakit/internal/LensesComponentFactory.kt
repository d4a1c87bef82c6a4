/*
 * Builds the parts of the lenses feature as static factory functions: carousel, lens core
 * component and transformer, configuration repositories, lens cache, rotation and image-processor
 * streams, tracking attachables, and the camera component with its inflated views. Callers pass in
 * the dependency graph, configuration objects and shared streams, and each function wires them
 * into concrete implementations. Several functions cast interfaces such as LensesDependencyGraph,
 * CameraComponent and SchedulerProvider to their default classes, so passing any other
 * implementation makes those casts throw ClassCastException. Resources that need releasing are
 * added to the caller's DisposableBag, so disposing that bag tears them down with everything else.
 */
package com.belrorix.camerakit.internal

import android.app.Application
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import callbacks.Sink
import com.belrorix.camerakit.ImageProcessor
import com.belrorix.camerakit.R
import com.belrorix.camerakit.extension.Extension
import com.belrorix.camerakit.lenses.CacheConfiguration
import com.belrorix.camerakit.lenses.HintsConfiguration
import com.belrorix.camerakit.lenses.LensesComponent
import com.belrorix.camerakit.lenses.LensUriDataHandler
import com.belrorix.camerakit.lenses.LoadingOverlayConfiguration
import com.belrorix.camerakit.lenses.MediaPickerConfiguration
import inflater.AsyncInflater
import session.LensSessionFactory
import shared.AdInfoLauncher
import shared.AnalyticsEventHandler
import shared.ApplicableLensRepository
import shared.ApplicationHolder
import shared.Attachable
import shared.AttachableFactory
import shared.BuilderChecks
import shared.BusinessMetricEvent
import app.lens.CameraComponent
import shared.CameraComponentBuilder
import shared.CameraComponentDependencies
import shared.CameraComponentImpl
import app.lens.CameraKitComponent
import shared.CameraLayout
import shared.CameraLifecycle
import shared.CameraSizeProperties
import shared.CameraViewStubLookup
import shared.CarouselEventSource
import shared.CarouselGestureAttachable
import shared.ChainedLensesListTransformer
import shared.CloseableAdapter
import app.lens.ConfigValueStore
import shared.ConfigurationKeyMapper
import app.lens.ConfigurationKeyProvider
import shared.ConfigurationMapProvider
import shared.ConfigurationRepository
import app.lens.ContextLensSessionFactory
import shared.CoreComponent
import shared.CoreDependencies
import shared.CustomHintsView
import shared.DefaultCameraSettings
import shared.DefaultCoreComponent
import shared.DefaultLensApplier
import app.lens.DefaultLensCarousel
import shared.DefaultLensComponent
import shared.DefaultLensCoreTransformer
import shared.DefaultLensDownloadStatusProvider
import shared.DefaultLensesDependencyGraph
import shared.DefaultLensesListTransformer
import shared.DefaultMediaPicker
import shared.DefaultSchedulerProvider
import shared.DisplayRotationObserver
import shared.DisposableBag
import shared.DisposableUtils
import shared.DownloadPriority
import shared.DownloadStatusMapper
import shared.EmptyAttachableFactory
import shared.EventConsumer
import shared.EventStream
import shared.ExtendedCarouselConfiguration
import shared.FallbackGestureHandler
import app.lens.FilterRequest
import shared.FilterRequestTransformerChain
import shared.FrameListener
import shared.GestureViewLookup
import shared.Gles20Wrapper
import shared.HintsBuilder
import shared.HintsViewFactory
import shared.HintsViewLookup
import shared.IdentityLensTransformer
import shared.IdentityLensesListTransformer
import shared.LensApplier
import shared.LensAttachmentOpener
import shared.LensAudioProcessor
import app.lens.LensCache
import shared.LensCacheDependencies
import shared.LensComponent
import shared.LensComponentDependencies
import shared.LensCore
import shared.LensCoreDependencies
import shared.LensCoreTransformer
import shared.LensCoreTransformerBuilder
import shared.LensCoreWithImageProcessor
import shared.LensDownloadStatusProvider
import shared.LensEventListener
import shared.LensesDependencyGraph
import app.lens.LensLoadingLatency
import shared.LensRepository
import shared.LensSwipeOptions
import app.lens.LensTrackingSession
import shared.LensUriHandler
import shared.MappedLensTransformer
import shared.Mapping
import app.lens.MappingLensRepository
import shared.MediaRecorderStub
import shared.MediaRepository
import shared.NoopCaptureHandler
import shared.NoopCloseable
import shared.NoopCodecLeasingEngine
import shared.NoopEventConsumer
import shared.NoopFrameListener
import shared.NoopHapticFeedback
import shared.NoopLensActionHandler
import shared.NoopLensCreatorProfileLauncher
import shared.NoopLensCtaHandler
import shared.NoopLensDeepLinkHandler
import shared.NoopLensDownloadStatusProvider
import shared.NoopLensEventListener
import shared.NoopLensExplorerLauncher
import shared.NoopLensFavoritesProvider
import shared.NoopLensInfoProvider
import shared.NoopLensLoadingObserver
import shared.NoopLensMetadataProvider
import shared.NoopLensOnboardingHandler
import shared.NoopLensPrefetcher
import shared.NoopLensPresenter
import shared.NoopLensPreviewLinkHandler
import shared.NoopLensPreviewProvider
import shared.NoopLensRemoteApiHandler
import shared.NoopLensReportHandler
import shared.NoopLensSearchLauncher
import shared.NoopLensSharingHandler
import shared.NoopLensSubscriptionHandler
import shared.NoopLensTooltipProvider
import shared.NoopLensUnlockHandler
import shared.NoopMediaPicker
import shared.NoopSurfaceListener
import shared.NoopTouchHandler
import shared.OperationMetricEvent
import shared.OrientationToRotationMapper
import shared.PrioritySinkAdapter
import shared.ReentrantCheck
import shared.RemappingErrorHandler
import shared.RemappingErrorReporter
import app.lens.RepositoryMerge
import shared.ResourceResolver
import shared.SchedulerProvider
import shared.ScreenZone
import shared.ScreenZonesAttachableFactory
import shared.ShaderCache
import shared.SingleAttachableFactory
import shared.SingleStreamTransformer
import shared.SingleValue
import shared.SinkLensesListTransformer
import shared.StateSource
import shared.SurfaceListener
import shared.TexturedQuadFactory
import shared.ThumbnailLoader
import shared.ThumbnailLoaderSettings
import shared.ThumbnailLoaders
import shared.TouchHandler
import app.lens.TrackingConfiguration
import shared.UnifiedTimeSource
import shared.UninitializedMarker
import shared.UriDataHandlerProvider
import shared.ValueConsumer
import shared.ViewStubInflater
import java.io.Closeable
import java.util.Collections
import java.util.concurrent.TimeUnit

object LensesComponentFactory {

    /**
     * Returns the Noop carousel when the configuration is disabled. Otherwise it builds a
     * DefaultLensCarousel over the camera component's carousel events and the main repository. The
     * carousel gets a fresh DisposableBag that is itself added to disposeOnClose, so disposing the
     * caller's bag also disposes whatever the carousel puts in its own bag. The cast requires
     * cameraComponent to be a CameraComponentImpl.
     */
    @JvmStatic
    fun createCarousel(
        carouselConfiguration: LensesComponent.Carousel.Configuration,
        cameraComponent: CameraComponent,
        mainLensRepository: LensRepository,
        disposeOnClose: DisposableBag
    ): LensesComponent.Carousel {
        return if (carouselConfiguration.isEnabled()) {
            val carouselEvents = (cameraComponent as CameraComponentImpl).carouselEvents()
            val carouselDisposables = DisposableBag()
            disposeOnClose.add(carouselDisposables)
            DefaultLensCarousel(carouselEvents, mainLensRepository, carouselDisposables)
        } else {
            LensesComponent.Carousel.Noop
        }
    }

    /**
     * Chains the given filter-request transformers, in the set's iteration order, into one
     * FilterRequestTransformerChain. It hands that chain to a LensCoreTransformerBuilder and wraps
     * the builder's input and output transformers in a DefaultLensCoreTransformer.
     */
    @JvmStatic
    fun createLensCoreTransformer(
        filterRequestSingleTransformers: Set<SingleStreamTransformer<FilterRequest, FilterRequest>>
    ): LensCoreTransformer<LensCore, LensCore> {
        val singleTransformers = filterRequestSingleTransformers.toTypedArray()
        // Kotlin's assert is only evaluated when JVM assertions are enabled. With them off, an
        // empty set passes this line and a chain of zero transformers is built.
        assert(singleTransformers.isNotEmpty()) { "singleTransformers cannot be empty" }
        val filterRequestTransformer = FilterRequestTransformerChain(singleTransformers)
        val builder = LensCoreTransformerBuilder()
        builder.filterRequestTransformer = filterRequestTransformer
        // The builder's input and output transformers are read only after filterRequestTransformer
        // has been assigned on the line above.
        return DefaultLensCoreTransformer(builder.inputTransformer, builder.outputTransformer)
    }

    /**
     * Produces a factory holding one CarouselGestureAttachable only when both the carousel and its
     * gesture view are enabled. For example, an enabled carousel with the gesture view turned off
     * yields EmptyAttachableFactory. The gesture view is looked up inside each composite view the
     * stream emits, and gestures are fed to the camera component's carousel events using
     * GestureThresholds.DEFAULT.
     */
    @JvmStatic
    fun createCarouselGestureAttachable(
        carouselConfiguration: LensesComponent.Carousel.Configuration,
        compositeView: EventStream<ViewGroup>,
        cameraComponent: CameraComponent
    ): AttachableFactory<out Attachable> {
        return if (carouselConfiguration.isEnabled() && carouselConfiguration.isGestureViewEnabled()) {
            val gestureView = compositeView.map(GestureViewLookup)
            val carouselEvents = (cameraComponent as CameraComponentImpl).carouselEvents()
            val attachable = CarouselGestureAttachable(gestureView, carouselEvents, GestureThresholds.DEFAULT)
            SingleAttachableFactory(attachable)
        } else {
            EmptyAttachableFactory
        }
    }

    /**
     * Configures a ScreenZonesAttachableFactory against the dependency graph. All three zone
     * inputs are first set to empty streams. The later assignments then replace
     * cameraSizeProperties and screenZones with the caller's streams, so only additionalZones
     * stays empty.
     */
    @JvmStatic
    fun createScreenZonesAttachable(
        lensesComponent: LensesDependencyGraph,
        cameraSizeProperties: EventStream<CameraSizeProperties>,
        screenZones: EventStream<ScreenZone>
    ): AttachableFactory<out Attachable> {
        val factory = ScreenZonesAttachableFactory()
        factory.parentComponent = lensesComponent
        factory.cameraSizeProperties = EventStream.empty()
        factory.screenZones = EventStream.empty()
        factory.additionalZones = EventStream.empty()
        factory.cameraSizeProperties = cameraSizeProperties
        factory.screenZones = screenZones
        return factory
    }

    /**
     * Supplies fixed default values for a set of lens features as a ConfigValueStore. Enum-valued
     * features are stored by their enum name string and flags as Booleans, so readers of these
     * keys get strings or booleans rather than enum instances.
     */
    @JvmStatic
    fun createFeatureDefaults(): ConfigurationRepository = ConfigValueStore(
        mapOf(
            LensFeature.LENSES_ARCHIVE_RESOLVE_MODE to ArchiveResolveMode.LNS_ZSTD.name,
            LensFeature.LENSES_ARCHIVE_FORCE_RELOAD to true,
            LensFeature.CAMERA_LENS_BLUE_BADGES to false,
            LensFeature.CAMERA_CAROUSEL_DREAM_ANIMATION to true,
            LensFeature.CAMERA_CAROUSEL_FAKE_ITEMS to false,
            LensFeature.CAMERA_CAROUSEL_BUNDLED_LENSES to false,
            LensFeature.LENSCORE_PRODUCTION_PROFILING_V2 to ProfilingTarget.CPU.name,
            LensFeature.LENSCORE_PROFILING_METHOD to ProfilingMethod.STATISTICAL.name,
            LensFeature.LENSES_EGL_CONTEXT_CHECK_ENABLED to false,
        )
    )

    /**
     * Builds a map from each listed LensFeature key to the name it has in the configuration map
     * supplied by cofConfigurationMapProvider. It returns a ConfigurationKeyProvider that resolves
     * values through that map. For example, LENSCORE_BENCHMARK_ATTEMPTS is looked up under
     * "LensCoreBenchmarkAttempts", and a feature not put here has no entry in the lookup.
     */
    @JvmStatic
    fun createConfigurationRepository(
        cofConfigurationMapProvider: ConfigurationMapProvider
    ): ConfigurationRepository {
        val sentinel = UninitializedMarker()
        val keyMappingBuilder = ImmutableKeyMap.builder<ConfigurationKey, String>()
        // Resolves the key mapper through the double-check holder before the mapping is built.
        synchronized(sentinel) {
            ReentrantCheck.check(sentinel, ConfigurationKeyMapper())
        }
        keyMappingBuilder.put(LensFeature.LENSES_ONBOARDING_TOOLTIP_ENABLED, "LENSES_ONBOARDING_TOOLTIP_ENABLED")
        keyMappingBuilder.put(LensFeature.LENS_CAROUSEL_DOWNLOAD_STATES, "LENS_CAROUSEL_DOWNLOAD_STATES")
        keyMappingBuilder.put(LensFeature.LENSCORE_BENCHMARK_ATTEMPTS, "LensCoreBenchmarkAttempts")
        keyMappingBuilder.put(LensFeature.CAMERA_LENS_LOCKING_CONFIGURATION, "LENS_FRIEND_BASED_LOCKER_CONFIG")
        keyMappingBuilder.put(LensFeature.CAMERA_LENS_LOCKING_CTA_COUNTDOWN_ENABLED, "LENS_FRIEND_BASED_LOCKER_CTA_COUNTDOWN")
        keyMappingBuilder.put(LensFeature.LENS_DELAY_PREFETCH_ATTACH_MILLIS, "LENSES_PREFETCH_DELAY")
        keyMappingBuilder.put(LensFeature.FEATURE_GATING_DEVICE_CLASS, "LENS_FEATURE_DEVICE_CLASS")
        keyMappingBuilder.put(LensFeature.PROCESSING_IMAGE_RESOLUTION, "LENS_IMG_RES_PROCESSING")
        keyMappingBuilder.put(LensFeature.ENABLE_LENSES_SETTINGS_PAGE, "ANDROID_LENS_SETTINGS_PAGE")
        keyMappingBuilder.put(LensFeature.LENS_EXPLORER_ANIMATED_PREVIEW_FRAME_LIMIT, "LENS_EXPLORER_MEDIA_PREVIEW_FRAME_LIMIT")
        keyMappingBuilder.put(LensFeature.LENSES_BACKGROUND_PREFETCH_PROTO, "android_lens_bg_prefetch_config")
        keyMappingBuilder.put(LensFeature.LENSES_PREFETCH_SELECTION, "LENS_PREFETCH_SELECTION")
        keyMappingBuilder.put(LensFeature.LENSES_CAROUSEL_SELECTION, "LENS_CAROUSEL_DYNAMIC_SELECTION")
        keyMappingBuilder.put(LensFeature.HEXAGON_NN_SKEL_ENABLED, "HEXAGON_NN_SKEL_DYNAMIC_DELIVERY_ENABLED")
        keyMappingBuilder.put(LensFeature.SUGGESTED_LENSES_CSV_URL, "LENS_CAROUSEL_AUTOSUGGESTIONS")
        keyMappingBuilder.put(LensFeature.ALLOW_EXTERNAL_FACE_DETECTOR_FOR_CORE, "LENSES_ALLOW_EXTERNAL_FACE_DETECTOR_FOR_CORE")
        keyMappingBuilder.put(LensFeature.MEDIA_PICKER_INSTEAD_OF_IMAGE_PICKER, "LENS_CAROUSEL_MEDIA_PICKER_INSTEAD_OF_IMAGE_PICKER_ANDROID")
        keyMappingBuilder.put(LensFeature.MEDIA_PICKER_PICK_FROM_GALLERY_ENABLED, "LENS_CAROUSEL_GREEN_SCREEN_ANDROID")
        keyMappingBuilder.put(LensFeature.LENS_AD_TRACK_URL, "third_party_ad_track_v2_lens_url")
        keyMappingBuilder.put(LensFeature.LENS_VIDEO_EDITOR_ENABLED, "LENS_CAROUSEL_VIDEO_EDITOR_ENABLED_ANDROID")
        keyMappingBuilder.put(LensFeature.LENSES_EGL_CONTEXT_CHECK_ENABLED, "LENSES_EGL_CONTEXT_CHECK_ENABLED_ANDROID")
        keyMappingBuilder.put(LensFeature.USE_ONLY_SOCIAL_UNLOCK_TO_FETCH_LENS_METADATA, "LE_DEPRECATE_DEEPLINK_METADATA_FETCH_ANDROID")
        keyMappingBuilder.put(LensFeature.AR_SHOPPING_PRODUCT_PICKER_CONFIGURATION, "ar_shopping_sps_experiment")
        // The lens cache key is mapped to its own cofKey rather than a literal string, so the name
        // under which the cache setting is read follows whatever cofKey that key carries.
        val lensCacheKey = LensCache.CONFIGURATION_KEY
        keyMappingBuilder.put(lensCacheKey, lensCacheKey.cofKey)
        val keyMapping = keyMappingBuilder.build()
        return ConfigurationKeyProvider(cofConfigurationMapProvider, KeyMappingLookup(keyMapping))
    }

    /**
     * Assembles the DefaultCoreComponent from the graph's shared dependencies and the caller's
     * handlers. Every slot it is not given receives a no-op listener, an empty or constant stream,
     * a fixed flag or null. URI handler mappings are collected first, so an extension registry can
     * add its own through a container before the provider is built over the same set.
     */
    @JvmStatic
    fun createLensCoreComponent(
        lensesComponent: LensesDependencyGraph,
        resourceResolver: ResourceResolver,
        remappingErrorHandler: RemappingErrorReporter,
        fallbackGestureHandler: FallbackGestureHandler,
        analyticsEventHandler: AnalyticsEventHandler,
        processingDisplayRotationObservable: EventStream<Int>,
        defaultDisplayRotationObservable: EventStream<Int>,
        trackingConfiguration: TrackingConfiguration,
        uriDataHandlerFactories: Set<Mapping<LensCore, LensUriHandler>>,
        disposeOnClose: DisposableBag,
        registry: Extension.Registry?
    ): CoreComponent {
        // Copies the caller's set into a LinkedHashSet so the registry container can add mappings
        // without touching the input. Iteration keeps insertion order: the caller's mappings come
        // first, then any added through the container.
        val mutableUriDataHandlerFactories: MutableSet<Mapping<LensCore, LensUriHandler>> = LinkedHashSet()
        mutableUriDataHandlerFactories.addAll(uriDataHandlerFactories)
        if (registry != null) {
            // Only LinkageError and ClassNotFoundException are caught. Each is logged and replaced
            // by NoopCloseable, so a missing extension class does not stop component creation,
            // while any other exception propagates out of this function.
            val closeable: Closeable? = try {
                registry.extend(
                    UriDataHandlerContainer(lensesComponent.uriHandlerScope(), mutableUriDataHandlerFactories),
                    LensUriDataHandler.Container::class.java
                )
            } catch (e: LinkageError) {
                Extension.Registry.logExtendFailureIfNeeded(e)
                NoopCloseable
            } catch (e: ClassNotFoundException) {
                Extension.Registry.logExtendFailureIfNeeded(e)
                NoopCloseable
            }
            // A non-null result from extend is converted to a disposable and added to
            // disposeOnClose, so the extension is closed together with the rest of the caller's
            // resources.
            if (closeable != null) {
                DisposableUtils.addTo(CloseableAdapter.toDisposable(closeable), disposeOnClose)
            }
        }
        // The provider receives a synchronized view over the same set the container was given, so
        // mappings the container adds after this point are still visible to the provider.
        val synchronizedUriDataHandlerFactories = Collections.synchronizedSet(mutableUriDataHandlerFactories)
        // This cast requires the DefaultLensesDependencyGraph implementation, which supplies the
        // context, schedulers, configuration and serialization used below.
        val graph = lensesComponent as DefaultLensesDependencyGraph
        // Codec leasing and media recording are fixed here to a no-op engine and a recorder stub
        // rather than being taken from the graph.
        val coreDependencies = LensCoreDependencies(
            graph.attributedFeature(),
            graph.schedulersProvider(),
            graph.applicationContext(),
            graph.configurationRepository(),
            graph.serializationHelperSupplier(),
            InstanceSupplier(NoopCodecLeasingEngine()),
            InstanceSupplier(MediaRecorderStub)
        )
        val emptyUriDataHandlers = EmptyUriDataHandlerProvider.NONE
        val lensEventListener = NoopLensEventListener
        val enabled = true
        val disabled = false
        val emptySignal = EventStream.empty<Any>()
        val assetsMode = SingleValue.just(AssetsMode.USE_REMOTE_ASSETS)
        val frameListener = NoopFrameListener
        val touchHandler = NoopTouchHandler
        val surfaceListener = NoopSurfaceListener
        // Rotation stream for Surface.ROTATION_0; the result is not used.
        EventStream.just(0)
        val eventConsumer = NoopEventConsumer
        val reportingMode = ReportingMode.ENABLED_WITHOUT_REPORTS
        // The session factory is bound to the application context from the graph, not to the
        // caller's context.
        val lensSessionFactory = ContextLensSessionFactory(graph.applicationContext())
        val uriDataHandlers = FactoryUriDataHandlerProvider(synchronizedUriDataHandlerFactories)
        val cameraConfigurable = EventStream.just(true)
        // Requirement checks of the component builder.
        BuilderChecks.requireSet(coreDependencies, CoreDependencies::class.java)
        BuilderChecks.requireSet(lensSessionFactory, LensSessionFactory::class.java)
        BuilderChecks.requireSet(reportingMode, ReportingMode::class.java)
        BuilderChecks.requireSet(resourceResolver, ResourceResolver::class.java)
        BuilderChecks.requireSet(remappingErrorHandler, RemappingErrorHandler::class.java)
        BuilderChecks.requireSet(analyticsEventHandler, AnalyticsEventHandler::class.java)
        BuilderChecks.requireSet(uriDataHandlers, UriDataHandlerProvider::class.java)
        BuilderChecks.requireSet(emptyUriDataHandlers, UriDataHandlerProvider::class.java)
        BuilderChecks.requireSet(lensEventListener, LensEventListener::class.java)
        BuilderChecks.requireSet(fallbackGestureHandler, FallbackGestureHandler::class.java)
        BuilderChecks.requireSet(enabled, Boolean::class.javaObjectType)
        BuilderChecks.requireSet(enabled, Boolean::class.javaObjectType)
        BuilderChecks.requireSet(disabled, Boolean::class.javaObjectType)
        BuilderChecks.requireSet(emptySignal, EventStream::class.java)
        BuilderChecks.requireSet(disabled, Boolean::class.javaObjectType)
        BuilderChecks.requireSet(trackingConfiguration, TrackingConfiguration::class.java)
        BuilderChecks.requireSet(assetsMode, SingleValue::class.java)
        BuilderChecks.requireSet(disabled, Boolean::class.javaObjectType)
        BuilderChecks.requireSet(frameListener, FrameListener::class.java)
        BuilderChecks.requireSet(cameraConfigurable, EventStream::class.java)
        BuilderChecks.requireSet(disabled, Boolean::class.javaObjectType)
        BuilderChecks.requireSet(disabled, Boolean::class.javaObjectType)
        BuilderChecks.requireSet(touchHandler, TouchHandler::class.java)
        BuilderChecks.requireSet(surfaceListener, SurfaceListener::class.java)
        BuilderChecks.requireSet(disabled, Boolean::class.javaObjectType)
        BuilderChecks.requireSet(disabled, Boolean::class.javaObjectType)
        BuilderChecks.requireSet(processingDisplayRotationObservable, EventStream::class.java)
        BuilderChecks.requireSet(defaultDisplayRotationObservable, EventStream::class.java)
        BuilderChecks.requireSet(eventConsumer, EventConsumer::class.java)
        BuilderChecks.requireSet(disabled, Boolean::class.javaObjectType)
        // Arguments are positional and must match DefaultCoreComponent's parameter order. The
        // nulls and repeated flags fill slots for which no value is supplied, so reordering any of
        // these values changes which setting each one lands in.
        return DefaultCoreComponent(
            coreDependencies, null, null, lensSessionFactory, reportingMode, resourceResolver,
            remappingErrorHandler, analyticsEventHandler, uriDataHandlers, null, emptyUriDataHandlers,
            lensEventListener, fallbackGestureHandler, enabled, enabled, disabled, null, emptySignal, disabled,
            trackingConfiguration, assetsMode, disabled, frameListener, cameraConfigurable, disabled, disabled,
            null, null, touchHandler, surfaceListener, disabled, disabled, processingDisplayRotationObservable,
            defaultDisplayRotationObservable, eventConsumer, disabled, null, null
        )
    }

    /**
     * Creates the CameraKitComponent cache bounded by the configuration's lens content size limit,
     * with the dependency graph serving as its LensCacheDependencies. The cache is registered in
     * disposeOnClose so it is closed when the caller's bag is disposed.
     */
    @JvmStatic
    fun createLensCache(
        lensesComponent: LensesDependencyGraph,
        cacheConfiguration: CacheConfiguration,
        disposeOnClose: DisposableBag
    ): LensCache {
        val lensContentMaxSize = cacheConfiguration.lensContentMaxSize()
        BuilderChecks.requireSet(lensesComponent, LensCacheDependencies::class.java)
        BuilderChecks.requireSet(lensContentMaxSize, Long::class.javaObjectType)
        val lensCache = CameraKitComponent(lensesComponent, lensContentMaxSize)
        disposeOnClose.add(CloseableAdapter.toDisposable(lensCache))
        return lensCache
    }

    /**
     * Chooses the source of input frame rotations from the processor configuration. In the live
     * case, distinctUntilChanged drops repeated rotations, so 0, 0, 1 reaches subscribers as 0, 1.
     * By the usual meaning of these operators, replay(1).refCount() shares one
     * DisplayRotationObserver among subscribers, hands the latest rotation to late subscribers,
     * and releases the observer after the last one unsubscribes.
     */
    @JvmStatic
    fun createInputFrameRotationObservable(
        context: Context,
        processorConfiguration: LensesComponent.Processor.Configuration
    ): EventStream<Int> =
        when (processorConfiguration.inputFrameRotationBehavior()) {
            // USE_SCREEN_ORIENTATION yields a stream that emits nothing, and
            // ASSUME_PORTRAIT_ORIENTATION yields a single rotation of 0. Any other behavior falls
            // through to the live display rotation stream.
            LensesComponent.Processor.InputFrameRotationBehavior.USE_SCREEN_ORIENTATION -> EventStream.empty()
            LensesComponent.Processor.InputFrameRotationBehavior.ASSUME_PORTRAIT_ORIENTATION -> EventStream.just(0)
            else -> EventStream.create(DisplayRotationObserver(context, OrientationToRotationMapper))
                .distinctUntilChanged()
                .replay(1)
                .refCount()
        }

    /**
     * Wraps a LensCoreWithImageProcessor, fed by the core component, the GL helpers, the camera
     * lifecycle, both rotation streams and the metric reporters, into a stream of the lens core
     * paired with its image processor.
     */
    @JvmStatic
    fun createImageProcessorObservable(
        context: Context,
        coreComponent: CoreComponent,
        shaderCache: ShaderCache,
        texturedQuadFactory: TexturedQuadFactory,
        gles20Wrapper: Gles20Wrapper,
        cameraLifecycle: StateSource<CameraLifecycle>,
        remappingErrorHandler: RemappingErrorReporter,
        operationMetricEventReporter: ValueConsumer<OperationMetricEvent>,
        businessMetricEventReporter: ValueConsumer<BusinessMetricEvent>,
        processingDisplayRotationObservable: EventStream<Int>,
        defaultDisplayRotationObservable: EventStream<Int>,
        schedulersProvider: SchedulerProvider,
        attributedFeature: AttributedFeature
    ): EventStream<Pair<LensCore, ImageProcessor>> {
        // A dedicated worker scheduler is created on each call, labelled through
        // attributedFeature. The cast requires DefaultSchedulerProvider.
        val workerScheduler = (schedulersProvider as DefaultSchedulerProvider)
            .createScheduler(attributedFeature.attribute("DefaultLensesComponent.Module#lensCoreWithImageProcessor"))
        // replay(1).refCount() lets all subscribers share one LensCoreWithImageProcessor source
        // and receive the latest pair, instead of each subscriber creating its own.
        return EventStream.create(
            LensCoreWithImageProcessor(
                remappingErrorHandler,
                coreComponent,
                context,
                shaderCache,
                texturedQuadFactory,
                cameraLifecycle,
                gles20Wrapper,
                operationMetricEventReporter,
                processingDisplayRotationObservable,
                defaultDisplayRotationObservable,
                businessMetricEventReporter,
                workerScheduler
            )
        ).replay(1).refCount()
    }

    /**
     * Wraps a LensTrackingSession in a single-attachable factory. The session is built from the
     * lens core, camera lifecycle and loading latency streams, reports business metrics, and runs
     * on its own worker scheduler.
     */
    @JvmStatic
    fun createLensCoreAttachable(
        lensCore: EventStream<LensCore>,
        cameraLifecycle: EventStream<CameraLifecycle>,
        lensLoadingLatency: EventStream<LensLoadingLatency>,
        businessMetricEventReporter: ValueConsumer<BusinessMetricEvent>,
        schedulersProvider: SchedulerProvider,
        attributedFeature: AttributedFeature,
    ): AttachableFactory<out Attachable> {
        val workerScheduler = (schedulersProvider as DefaultSchedulerProvider)
            .createScheduler(attributedFeature.attribute("DefaultLensesComponent.Module#reportLensSwipes"))
        // The 100 and TimeUnit.MILLISECONDS are read together as one 100 ms duration, so changing
        // only the unit rescales the value. These arguments, along with LensSwipeOptions and
        // UnifiedTimeSource, are positional.
        val lensTrackingSession = LensTrackingSession(
            lensCore,
            cameraLifecycle,
            lensLoadingLatency,
            businessMetricEventReporter,
            workerScheduler,
            LensSwipeOptions,
            UnifiedTimeSource,
            100L,
            TimeUnit.MILLISECONDS
        )
        return SingleAttachableFactory(lensTrackingSession)
    }

    /**
     * Returns the component's download status provider, creating it on first use with
     * double-checked locking. While the slot holds an UninitializedMarker, the caller locks that
     * marker and rechecks the slot. It then stores a DefaultLensDownloadStatusProvider built with
     * the component's resolver, a dedicated scheduler and a 5-second duration. Calls that find a
     * provider already in the slot skip the lock.
     */
    @JvmStatic
    fun getLensDownloadStatusProvider(
        lensComponent: LensComponent
    ): LensDownloadStatusProvider {
        val component = lensComponent as DefaultLensComponent
        var provider = component.downloadStatusProviderSlot
        // Lazily creates the provider once, guarded by the placeholder in the slot.
        if (provider is UninitializedMarker) {
            // Concurrent first callers all lock the same marker object. A thread that gets the
            // lock after another has stored the provider sees it on the recheck and reuses it
            // instead of creating a second one.
            synchronized(provider) {
                var current = component.downloadStatusProviderSlot
                if (current is UninitializedMarker) {
                    val resourceResolver = component.resourceResolver
                    val attributedFeature = (component.parentComponent as DefaultLensesDependencyGraph).attributedFeature()
                    val schedulersProvider = (component.parentComponent as DefaultLensesDependencyGraph).schedulersProvider()
                    val scheduler = (schedulersProvider as DefaultSchedulerProvider)
                        .createScheduler(attributedFeature.attribute("DefaultLensDownloadStatusProvider"))
                    val created = DefaultLensDownloadStatusProvider(
                        resourceResolver, scheduler, 5L, TimeUnit.SECONDS, DownloadStatusMapper
                    )
                    component.downloadStatusProviderSlot =
                        ReentrantCheck.check(component.downloadStatusProviderSlot, created)
                    current = created
                }
                provider = current
            }
        }
        // The cast assumes the slot holds a LensDownloadStatusProvider once it is past the marker
        // check. Any other value makes it throw ClassCastException.
        return provider as LensDownloadStatusProvider
    }

    /**
     * Builds a DefaultLensComponent over the graph with an empty mutable observer list, the given
     * resolver, DefaultLensApplier, both flags false and null in the two optional slots. The
     * arguments are positional, as with the core component above.
     */
    @JvmStatic
    fun createLensComponent(
        lensesComponent: LensesDependencyGraph,
        resourceResolver: ResourceResolver
    ): LensComponent {
        val lensObservers = ArrayList<Any>()
        val lensApplier = DefaultLensApplier
        val disabled = false
        // Requirement checks of the component builder.
        BuilderChecks.requireSet(lensesComponent, LensComponentDependencies::class.java)
        BuilderChecks.requireSet(lensObservers, Collection::class.java)
        BuilderChecks.requireSet(resourceResolver, ResourceResolver::class.java)
        BuilderChecks.requireSet(lensApplier, LensApplier::class.java)
        BuilderChecks.requireSet(disabled, Boolean::class.javaObjectType)
        BuilderChecks.requireSet(disabled, Boolean::class.javaObjectType)
        return DefaultLensComponent(
            lensesComponent, lensObservers, null, resourceResolver, lensApplier, disabled, null, disabled
        )
    }

    /**
     * Builds the camera component in stages. First it sets up global thumbnail loading and the
     * lens repository. Then a CameraComponentBuilder gets no-op or empty defaults for every input,
     * and later assignments override the ones the lenses setup needs: root view, layout, carousel,
     * hints, media picker, touch target, download status, audio and transformer. Because the last
     * assignment wins, moving a default below its override brings the default back.
     */
    @JvmStatic
    fun createCameraComponent(
        context: Context,
        lensesComponent: LensesDependencyGraph,
        asyncLayoutInflaterFactory: Mapping<Context, AsyncInflater>,
        carouselEvents: CarouselEventSource?,
        carouselConfiguration: LensesComponent.Carousel.Configuration,
        hintsConfiguration: HintsConfiguration,
        loadingOverlayConfiguration: LoadingOverlayConfiguration,
        mediaPickerConfiguration: MediaPickerConfiguration,
        compositeView: EventStream<ViewGroup>,
        dispatchTouchEventsTo: View?,
        cameraLifecycle: EventStream<CameraLifecycle>,
        mainLensRepository: LensRepository,
        lensDownloadStatusProvider: LensDownloadStatusProvider,
        downloadPriorityConsumer: Sink<DownloadPriority>,
        defaultLensAudioProcessor: LensAudioProcessor,
        schedulersProvider: SchedulerProvider,
        attributedFeature: AttributedFeature,
        mediaRepository: MediaRepository
    ): CameraComponent {
        // context must itself be an Application instance, not just any Context, or this cast
        // throws ClassCastException. The application is stored in the global ApplicationHolder,
        // replacing any earlier value.
        ApplicationHolder.application = context as Application
        val carouselEnabled = carouselConfiguration.isEnabled()
        // Only with the carousel enabled is a process-wide ThumbnailLoader installed, with caching
        // and prefetching on and its own scheduler. With the carousel disabled,
        // ThumbnailLoaders.current is left as it was.
        if (carouselEnabled) {
            val scheduler = (schedulersProvider as DefaultSchedulerProvider)
                .createScheduler(attributedFeature.attribute("DefaultLensesComponent.Module.cameraComponent"))
            val thumbnailSettings = ThumbnailLoaderSettings(scheduler)
            thumbnailSettings.cacheEnabled = true
            thumbnailSettings.prefetchEnabled = true
            ThumbnailLoaders.current.set(ThumbnailLoader(thumbnailSettings))
        }
        // lensesById is shared state. LensMapRecorder writes to it when a lenses list sink is
        // configured, and MappedLensTransformer reads from it, so lenses that passed through the
        // sink can be looked up when transformed. Without a sink, nothing in this function fills
        // the map.
        val lensesById = HashMap<Any, Any>()
        val identityLensTransformer = IdentityLensTransformer
        val mappedLensTransformer = MappedLensTransformer(identityLensTransformer, LensMapLookup(lensesById))
        var lensRepository = mainLensRepository
        // With the carousel enabled, the main repository is wrapped in a MappingLensRepository. If
        // the configuration is an ExtendedCarouselConfiguration with a lensesListSink, lists pass
        // through the sink transformer and then the default one; otherwise only
        // DefaultLensesListTransformer applies. With the carousel disabled, the main repository is
        // used unchanged.
        if (carouselEnabled) {
            val extendedConfiguration = carouselConfiguration as? ExtendedCarouselConfiguration
            val lensesListSink = extendedConfiguration?.lensesListSink
            val mapper = if (lensesListSink != null) {
                val lensesListTransformers = listOf(
                    SinkLensesListTransformer(lensesListSink, LensMapRecorder(lensesById)),
                    DefaultLensesListTransformer()
                )
                ChainedLensesListTransformer(lensesListTransformers)
            } else {
                DefaultLensesListTransformer()
            }
            lensRepository = MappingLensRepository(mainLensRepository, mapper)
        }
        val graph = lensesComponent as DefaultLensesDependencyGraph
        // The camera dependencies get the possibly wrapped lensRepository, while
        // DefaultLensesIntegration further down gets mainLensRepository itself.
        val cameraDependencies = CameraComponentDependencies(
            graph.attributedFeature(),
            graph.schedulersProvider(),
            graph.applicationContext(),
            lensRepository,
            graph.configurationRepository(),
            graph.lensCore(),
            cameraLifecycle,
            graph.analyticsEventHandler(),
            graph.serializationHelperSupplier(),
            LensAttachmentOpener,
            AdInfoLauncher
        )
        // Casting back to CameraComponentBuilder lets the same builder be configured through its
        // fields below.
        val builder = CameraComponentBuilder().withParentComponent(cameraDependencies) as CameraComponentBuilder
        // Every feature starts disabled and every input starts empty or no-op. The values the
        // lenses setup needs are assigned later in this function.
        builder.flashEnabled = false
        builder.nightModeEnabled = false
        builder.zoomEnabled = false
        builder.timerEnabled = false
        builder.gridEnabled = false
        builder.lensesEnabled = false
        builder.lensCarouselEnabled = false
        builder.rootView = EventStream.empty()
        builder.touchEventsTarget = EventStream.empty()
        builder.recordSignal = EventStream.empty()
        builder.captureSignal = EventStream.empty()
        builder.flipSignal = EventStream.empty()
        builder.focusSignal = EventStream.empty()
        builder.zoomSignal = EventStream.empty()
        // Merging the existing multi-snap signal with an empty stream keeps its events. The merged
        // stream is then assigned to both batch-edit visibility fields, so they emit the same
        // events.
        val batchEditVisibleSignal = EventStream.merge(builder.multiSnapBatchEditVisibleSignal, EventStream.empty())
        builder.multiSnapBatchEditVisibleSignal = batchEditVisibleSignal
        builder.batchEditVisibleSignal = batchEditVisibleSignal
        builder.galleryVisibleSignal = EventStream.empty()
        // Same pattern: the start-button loading field and the general loading field end up
        // holding one merged stream.
        val loadingSignal = EventStream.merge(builder.startButtonLoadingSignal, EventStream.empty())
        builder.startButtonLoadingSignal = loadingSignal
        builder.loadingSignal = loadingSignal
        builder.lensEventConsumer = NoopEventConsumer
        builder.downloadPrioritySink = NoopEventConsumer
        builder.lensPresenter = NoopLensPresenter
        builder.lensActionHandler = NoopLensActionHandler
        builder.lensAudioProcessor = NoopLensAudioProcessor.NONE
        builder.lensGroupId = ""
        builder.lensInfoProvider = NoopLensInfoProvider
        builder.lensDownloadStatusProvider = NoopLensDownloadStatusProvider
        builder.lensPreviewProvider = NoopLensPreviewProvider
        builder.lensFavoritesProvider = NoopLensFavoritesProvider
        builder.lensSelectionSignal = EventStream.empty()
        builder.lensesListTransformer = EventStream.just(IdentityLensesListTransformer)
        builder.lensExplorerLauncher = NoopLensExplorerLauncher
        builder.lensExplorerEnabled = false
        builder.lensSharingHandler = NoopLensSharingHandler
        builder.lensUnlockHandler = NoopLensUnlockHandler
        builder.lensCreatorProfileLauncher = NoopLensCreatorProfileLauncher
        builder.lensReportHandler = NoopLensReportHandler
        builder.lensSearchLauncher = NoopLensSearchLauncher
        builder.lensSubscriptionHandler = NoopLensSubscriptionHandler
        builder.lensDeepLinkHandler = NoopLensDeepLinkHandler
        builder.lensCtaHandler = NoopLensCtaHandler
        builder.lensTooltipProvider = NoopLensTooltipProvider
        builder.lensTooltipSignal = EventStream.empty()
        builder.lensPrefetcher = NoopLensPrefetcher
        builder.lensOnboardingHandler = NoopLensOnboardingHandler
        builder.lensOnboardingSignal = EventStream.empty()
        builder.lensesIntegration = DisabledLensesIntegration.NONE
        builder.lensPreviewLinkHandler = NoopLensPreviewLinkHandler
        builder.lensAudioEnabled = false
        builder.lensDownloadStatusEnabled = false
        builder.lensFavoritesEnabled = false
        builder.captureDisabledSignal = EventStream.just(false)
        builder.captureRequestSignal = EventStream.empty()
        builder.recordingDisabledSignal = EventStream.just(false)
        builder.flashSignal = EventStream.empty()
        builder.captureHandler = NoopCaptureHandler
        builder.cameraFacingSignal = EventStream.empty()
        builder.flipDisabledSignal = EventStream.just(false)
        builder.zoomDisabledSignal = EventStream.just(false)
        builder.lensLoadingObserver = NoopLensLoadingObserver
        builder.lensMetadataProvider = NoopLensMetadataProvider
        builder.lensRemoteApiHandler = NoopLensRemoteApiHandler
        builder.lensTransformer = identityLensTransformer
        builder.previewVisibleSignal = EventStream.just(true)
        val noopMediaPicker = NoopMediaPicker
        builder.mediaPicker = noopMediaPicker
        val settings = DefaultCameraSettings
        builder.settings = settings
        builder.cameraSettings = settings
        builder.hapticFeedback = NoopHapticFeedback
        builder.asyncLayoutInflaterFactory = asyncLayoutInflaterFactory
        builder.layoutInflaterFactory = asyncLayoutInflaterFactory
        // The camera's view stub is looked up inside each composite view the stream emits.
        val viewStub = compositeView.map(CameraViewStubLookup)
        // The scheduler comes from the dependencies stored as the builder's parent, named for
        // attaching to the view stub.
        val viewStubScheduler = ((builder.parent() as CameraComponentDependencies).schedulersProvider as DefaultSchedulerProvider)
            .createNamedScheduler(
                (builder.parent() as CameraComponentDependencies).attributedFeature,
                "CameraComponent.Builder#attachToViewStub"
            )
        // The layout ID used for inflation is captured here, before the withLayout calls below
        // change builder.layout.
        val layoutId = builder.layout.layoutId
        val inflaterFactory = builder.asyncLayoutInflaterFactory
        // Inflation into the stub is subscribed and unsubscribed on the main thread.
        // replay(1).refCount() shares one inflated root view among subscribers.
        builder.rootView = viewStub
            .compose(ViewStubInflater.inflate(layoutId, ViewGroup::class.java, true, inflaterFactory, true, false, false))
            .subscribeOn(viewStubScheduler.mainThread())
            .unsubscribeOn(viewStubScheduler.mainThread())
            .replay(1)
            .refCount()
        builder.carouselEvents = carouselEvents
        // Replaces the DisabledLensesIntegration default with an integration over the graph, the
        // unwrapped main repository and the supplied download status provider.
        builder.lensesIntegration = DefaultLensesIntegration(lensesComponent, mainLensRepository, lensDownloadStatusProvider)
        // Starts from CameraLayout.DEFAULT, then removes the capture, flip and flash button stubs
        // one copy at a time.
        builder.withLayout(CameraLayout.DEFAULT)
        builder.withLayout(builder.layout.copy(captureButtonStub = null))
        builder.withLayout(builder.layout.copy(flipButtonStub = null))
        builder.withLayout(builder.layout.copy(flashButtonStub = null))
        // Turns back on the lens features disabled in the defaults. The media picker is set to the
        // no-op again and is replaced further down only if the media picker configuration is
        // enabled.
        builder.lensesEnabled = true
        builder.lensCarouselEnabled = true
        builder.lensButtonEnabled = true
        builder.mediaPicker = noopMediaPicker
        // lensesBuilder is later cast to CameraComponentBuilder, so the lens-specific settings
        // land on the builder type that build() is called on at the end.
        val lensesBuilder = builder.lensesBuilder()
        if (loadingOverlayConfiguration.isEnabled()) {
            lensesBuilder.enableLoadingOverlay()
        }
        if (carouselEnabled) {
            // Carousel options are passed positionally. closeOnSwipe is inverted, so a
            // configuration with closeOnSwipe true passes false in that position.
            lensesBuilder.configureCarousel(
                carouselConfiguration.activeLensId(),
                carouselConfiguration.activateIdle(),
                carouselConfiguration.tapToActivate(),
                carouselConfiguration.showLensNames(),
                carouselConfiguration.disableIdle(),
                !carouselConfiguration.closeOnSwipe(),
                carouselConfiguration.cameraFacingFlip()
            )
            // When the close button is disabled, a constant true is merged into the existing hide
            // signal. The result is written to both the lenses builder's hide-signal field and the
            // camera builder's.
            if (!carouselConfiguration.isCloseButtonEnabled()) {
                val closeButtonHideSignal =
                    EventStream.merge(lensesBuilder.carouselCloseButtonHideSignal, EventStream.just(true))
                lensesBuilder.carouselCloseButtonHideSignal = closeButtonHideSignal
                (lensesBuilder as CameraComponentBuilder).closeButtonHideSignal = closeButtonHideSignal
            }
        }
        // Hints are added only when enabled. Custom hints content is shown in a CustomHintsView
        // built with the graph's themed context; without it, the hints view is looked up in the
        // composite view. The hint builder list is then assigned to the camera builder's
        // hintsBuilders field.
        if (hintsConfiguration.isEnabled()) {
            val hintsViewFactory = HintsViewFactory(
                loadingOverlayConfiguration,
                carouselEnabled,
                carouselConfiguration,
                hintsConfiguration,
                lensesComponent,
                mainLensRepository,
                asyncLayoutInflaterFactory,
                cameraLifecycle,
                compositeView,
                mediaPickerConfiguration,
                mediaRepository
            )
            val hintsBuilder = HintsBuilder(hintsViewFactory)
            val hintsContent = hintsConfiguration.hintsContent()
            if (hintsContent != null) {
                val themedContext = graph.themedContext()
                hintsBuilder.hintsView = EventStream.just(CustomHintsView(themedContext, hintsContent))
            } else {
                hintsBuilder.withHintsView(compositeView.map(HintsViewLookup))
            }
            lensesBuilder.hintBuilders.add(hintsBuilder)
            val hintBuilders = lensesBuilder.hintBuilders
            (lensesBuilder as CameraComponentBuilder).hintsBuilders = hintBuilders
        }
        // An enabled media picker replaces the no-op with a DefaultMediaPicker over the media
        // repository. Its edit-for-videos and gallery-picker streams both emit false.
        if (mediaPickerConfiguration.isEnabled()) {
            val showEditForVideos = EventStream.just(false)
            val showGalleryPicker = EventStream.just(false)
            val mediaPicker = DefaultMediaPicker(mediaRepository, showEditForVideos, showGalleryPicker, false)
            (lensesBuilder as CameraComponentBuilder).mediaPicker = mediaPicker
        }
        // With a dispatch target, touch events go to that view and handlesTouchEvents emits false.
        // With none, the target stream is empty and handlesTouchEvents emits true.
        val touchEventsTarget = if (dispatchTouchEventsTo != null) {
            EventStream.just(dispatchTouchEventsTo)
        } else {
            EventStream.empty()
        }
        val cameraBuilder = lensesBuilder as CameraComponentBuilder
        cameraBuilder.touchEventsTarget = touchEventsTarget
        cameraBuilder.handlesTouchEvents = EventStream.just(dispatchTouchEventsTo == null)
        cameraBuilder.lensesActive = true
        // These lines override the no-op defaults set earlier with the caller's download status
        // provider, a PrioritySinkAdapter around the priority consumer, and the caller's audio
        // processor. They also set the lensesById-backed transformer and turn audio and download
        // status on.
        cameraBuilder.lensDownloadStatusProvider = lensDownloadStatusProvider
        cameraBuilder.downloadPrioritySink = PrioritySinkAdapter(downloadPriorityConsumer)
        cameraBuilder.lensAudioProcessor = defaultLensAudioProcessor
        cameraBuilder.lensAudioEnabled = true
        cameraBuilder.lensDownloadStatusEnabled = true
        cameraBuilder.lensTransformer = mappedLensTransformer
        return cameraBuilder.build() as CameraComponent
    }

    /**
     * Merges the lens repositories of the carousel's group IDs, falling back to
     * applicableLensRepository when none is found. For group IDs a, b and c where the provider
     * returns a repository only for b, the merge queries just that one repository; if it returns
     * null for all three, the fallback is returned. The provider is applied a second time to build
     * the merged sources, so a provider that answers differently on that call changes which
     * repositories are merged.
     */
    @JvmStatic
    fun createApplicableLensRepository(
        groupLensRepositoryProvider: Mapping<String, LensRepository?>,
        applicableLensRepository: ApplicableLensRepository,
        carouselConfiguration: LensesComponent.Carousel.Configuration,
        schedulersProvider: SchedulerProvider,
        attributedFeature: AttributedFeature,
    ): LensRepository =
        carouselConfiguration.groupIds()
            .mapNotNull { groupLensRepositoryProvider.apply(it) }
            .takeUnless(Collection<LensRepository>::isEmpty)
            ?.let {
                // The merge queries its sources on a dedicated scheduler with eagerMerge set. The
                // cast requires DefaultSchedulerProvider.
                RepositoryMerge.queryOn(
                    dataSources = carouselConfiguration.groupIds()
                        .mapNotNull { groupLensRepositoryProvider.apply(it) },
                    scheduler = (schedulersProvider as DefaultSchedulerProvider).createScheduler(
                        attributedFeature.attribute("DefaultLensesComponent.Module#mainLensRepository")
                    ),
                    eagerMerge = true
                )
            } ?: applicableLensRepository

    /**
     * Inflates R.layout.lenses_composite_view into each emitted view stub, subscribing and
     * unsubscribing on the main thread. replay(1).refCount() shares one inflated ViewGroup among
     * all subscribers, and observeOn delivers it to them on the main thread.
     */
    @JvmStatic
    fun createCompositeView(
        viewStub: EventStream<ViewStub>,
        asyncLayoutInflaterFactory: Mapping<Context, AsyncInflater>,
        schedulersProvider: SchedulerProvider,
        attributedFeature: AttributedFeature
    ): EventStream<ViewGroup> {
        val scheduler = (schedulersProvider as DefaultSchedulerProvider)
            .createScheduler(attributedFeature.attribute("DefaultLensesComponent.Module#compositeView"))
        return viewStub
            .compose(
                ViewStubInflater.inflate(
                    R.layout.lenses_composite_view, ViewGroup::class.java, true, asyncLayoutInflaterFactory, true,
                    false, false
                )
            )
            .subscribeOn(scheduler.mainThread())
            .unsubscribeOn(scheduler.mainThread())
            .replay(1)
            .refCount()
            .observeOn(scheduler.mainThread())
    }
}
