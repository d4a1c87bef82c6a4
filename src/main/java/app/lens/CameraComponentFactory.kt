/*
 * Builds the optional pieces of a camera screen and returns each one as a Supplier of LensSource
 * that the camera controller can attach. Most factories follow the same path. They read a nullable
 * view id or a flag from LayoutConfiguration and return SharedHolder when it is absent. Otherwise
 * they bind a builder to the parent component, fill it with placeholder defaults, overwrite those
 * with the real signals, resolve the view through AsyncViews.viewById against the view group
 * stream, and wrap the result in AttachableCameraBuilder. Some pieces are wrapped in
 * ViewStateSource2 or PairSource instead, pairing them with a boolean source, and a few helpers
 * derive shared hide or visibility signals. The only state written outside local values is the
 * lens collections attachable and its CTA provider, which collectAttachables caches on
 * LensCollectionsComponentImpl under a lock.
 */
package app.lens

import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import java.util.LinkedHashSet

object CameraComponentFactory {

    /**
     * Returns SharedHolder when explorerButtonEnabled is false. Otherwise it builds the vn1
     * supplier and picks the lens source from useMediaLensSource. For a media source it takes
     * vn1's d() result directly. For the camera source it pairs a cached flag, derived from
     * lensCollectionsEnabled, with an xn1 supplier that wraps the vn1 one. Either lens source is
     * then bound to the component through AttachableCameraBuilder.
     */
    @JvmStatic
    fun createExplorerEntry(
        component: CameraControllerBase,
        layoutConfiguration: LayoutConfiguration,
        explorerHideSignalProvider: LensEventListener2,
        cameraExplorerUseCase: CameraExplorerUseCase,
        cameraLensSourceUseCase: ResultMapperContract,
        configurationRepository: ConfigurationRepository,
        useMediaLensSource: Boolean,
        externalExplorerButtonViewStub: Observable2<ViewStub>,
        lensCollectionsEnabled: SingleValue<Boolean>,
        externalTranslucentHolderSignal: Observable2<Boolean>
    ): Supplier<out LensSource> =
        if (layoutConfiguration.explorerButtonEnabled) {
            // The same ten inputs, in the same order, go to vn1, LensExplorerEntryMapper and xn1.
            // A parameter added to or removed from this method has to be kept consistent across
            // all three calls.
            val explorerButtonSupplier = com.belrorix.camerakit.internal.vn1(
                layoutConfiguration,
                cameraExplorerUseCase,
                component,
                explorerHideSignalProvider,
                externalExplorerButtonViewStub,
                externalTranslucentHolderSignal,
                useMediaLensSource,
                lensCollectionsEnabled,
                configurationRepository,
                cameraLensSourceUseCase
            )
            // On the media path the result of d() is used as is, and lensCollectionsEnabled plays
            // no part in choosing the source.
            val lensSource = if (useMediaLensSource)
                explorerButtonSupplier.d()
            else {
                // Receives the same arguments as vn1 and is applied below as the mapping function
                // over the lensCollectionsEnabled value.
                val provider = LensExplorerEntryMapper(
                    layoutConfiguration,
                    cameraExplorerUseCase,
                    component,
                    explorerHideSignalProvider,
                    externalExplorerButtonViewStub,
                    externalTranslucentHolderSignal,
                    useMediaLensSource,
                    lensCollectionsEnabled,
                    configurationRepository,
                    cameraLensSourceUseCase
                )
                // The provider is applied to the single collections-enabled value, and the mapped
                // value is wrapped in CachedPublisher before it is paired with the supplier below.
                val mapper = MappingObservable2(lensCollectionsEnabled, provider)
                val enableLensExplorerButtonInCollectionsMode = CachedPublisher(mapper)
                // Unlike LensExplorerEntryMapper, xn1 also receives the vn1 supplier as its first
                // argument, ahead of the shared list of inputs.
                val collectionsModeSupplier = com.belrorix.camerakit.internal.xn1(
                    explorerButtonSupplier,
                    layoutConfiguration,
                    cameraExplorerUseCase,
                    component,
                    explorerHideSignalProvider,
                    externalExplorerButtonViewStub,
                    externalTranslucentHolderSignal,
                    useMediaLensSource,
                    lensCollectionsEnabled,
                    configurationRepository,
                    cameraLensSourceUseCase
                )
                // PairSource joins the cached collections-mode value with the u74-wrapped xn1
                // supplier; both parts come from the same lensCollectionsEnabled input.
                PairSource(
                    enableLensExplorerButtonInCollectionsMode,
                    com.belrorix.camerakit.internal.u74(collectionsModeSupplier)
                )
            }
            // Both branches end here, so the explorer entry is always bound to the same parent
            // component, whichever lens source was chosen.
            AttachableCameraBuilder(
                component,
                lensSource
            )
        } else {
            // SharedHolder is the result this object returns whenever a feature is switched off or
            // its view id is missing; callers receive it in place of a real component.
            SharedHolder
        }

    /**
     * A missing viewGroupComponentId yields SharedHolder. Otherwise the view group component is
     * bound to the parent, pointed at the view with that id, and wrapped for attachment.
     */
    @JvmStatic
    fun createViewGroupComponent(
        component: CameraControllerBase,
        layoutConfiguration: LayoutConfiguration,
        viewGroupProvider: Observable2<ViewGroup>
    ): Supplier<out LensSource> {
        return layoutConfiguration.viewGroupComponentId?.let { viewId ->
            val builder = ViewGroupComponentBuilder()
            // The builder gets the component twice, once through parentComponent and once through
            // withParent. Most builders in this object follow this pair of steps, so a new builder
            // added here should do both.
            builder.parentComponent = component
            // withParent's result is cast to ViewGroupComponentFactory, so a builder returning
            // another type fails with ClassCastException at this point. The id is converted with
            // toInt() because AsyncViews.viewById takes an Int.
            val viewGroupComponent = (builder.withParent(component) as ViewGroupComponentFactory)
                .viewProvider(AsyncViews.viewById(viewId.toInt(), viewGroupProvider))
            AttachableCameraBuilder(
                component,
                viewGroupComponent
            )
        } ?: SharedHolder
    }

    /**
     * Returns SharedHolder without infoCardId. Otherwise it derives a hide signal and a
     * tooltip-enabled signal, configures InfoCardBuilder, and returns an InfoCardAttachable. That
     * attachable also receives the camera use case bound to the main scheduler and
     * cameraInfoCardUseCase.
     */
    @JvmStatic
    fun createCameraInfoCard(
        component: CameraControllerBase,
        layoutConfiguration: LayoutConfiguration,
        viewGroupProvider: Observable2<ViewGroup>,
        cameraInfoCardUseCase: CameraInfoCardUseCase,
        showAttribution: Observable2<Boolean>,
        subComponentHideSignal: Observable2<Boolean>,
        cameraLifecycle: Observable2<CameraLifecycleEvent>,
        useMediaLensSource: Boolean,
        carouselTooltipHideSignal: Observable2<Boolean>,
        configurationRepository: ConfigurationRepository,
        qualifiedSchedulers: QualifiedSchedulers,
        cameraScreenZones: Observable2<ScreenZones>
    ): Supplier<out LensSource> {
        return layoutConfiguration.infoCardId?.let { viewId ->
            val lifecycleHideSignal: Observable2<Boolean> =
                CameraLifecycleSignals.hideSignal(cameraLifecycle, qualifiedSchedulers)
            // combineLatest emits only after every source has produced a value. Because the
            // lifecycle side starts with false, the card's hide state follows
            // subComponentHideSignal from its first emission, without waiting for a lifecycle
            // event. For example, if the sub-component emits true before any lifecycle event,
            // HideSignalCombiner receives (true, false). distinctUntilChanged then drops repeated
            // results.
            val hideSignal = Observable2.combineLatest(
                subComponentHideSignal,
                lifecycleHideSignal.startWith(false),
                HideSignalCombiner
            ).distinctUntilChanged()
            // The info card's tooltip can only be enabled when the layout also declares a carousel
            // tooltip view.
            val carouselTooltipEnabled = layoutConfiguration.carouselTooltipId != null
            // A single seed value drives the tooltip stream: true for a camera lens source and
            // false for a media lens source. TooltipEnabledMapper turns that seed, together with
            // the configuration, the carousel tooltip hide signal and carouselTooltipEnabled, into
            // the stream of enabled states.
            val tooltipEnabledSource = Observable2.just(!useMediaLensSource)
                .flatMap(TooltipEnabledMapper(configurationRepository, carouselTooltipHideSignal, carouselTooltipEnabled))
                .distinctUntilChanged()
            // The builder starts out with constant values: false for the flags and Rectangle.ZERO
            // for insets. They are written before viewProvider is called and replaced after it by
            // the real signals, so the final configuration is the one assigned after viewProvider.
            val builder = InfoCardBuilder()
            builder.parentComponent = component
            val defaults = builder.withParent(component) as InfoCardBuilder
            defaults.showAttribution = Observable2.just(false)
            defaults.hideSignal = Observable2.just(false)
            defaults.tooltipEnabled = Observable2.just(false)
            defaults.insets = Observable2.just(Rectangle.ZERO)
            val infoCardBuilder = defaults.viewProvider(AsyncViews.viewById(viewId.toInt(), viewGroupProvider)) as InfoCardBuilder
            infoCardBuilder.showAttribution = showAttribution
            infoCardBuilder.tooltipEnabled = tooltipEnabledSource
            // Insets come from the safe draw-views zone of the screen, so the card is laid out
            // inside that area rather than at raw screen edges.
            infoCardBuilder.insets = cameraScreenZones.safeDrawViewsInsets()
            infoCardBuilder.hideSignal = hideSignal
            // The component must be a CameraComponentImpl; any other CameraControllerBase fails
            // this cast. The camera use case is bound to the main scheduler from
            // qualifiedSchedulers before the info card receives it.
            val cameraUseCase = CameraUseCases.observeOn(
                (component as CameraComponentImpl).cameraUseCase(),
                qualifiedSchedulers.main()
            )
            InfoCardAttachable(infoCardBuilder, cameraUseCase, cameraInfoCardUseCase)
        } ?: SharedHolder
    }

    /**
     * Returns SharedHolder without debugViewId. Otherwise it configures a debug overlay that reads
     * the debug-mode flag from configuration and receives FPS, lens data and insets. The overlay
     * is then bound to the component.
     */
    @JvmStatic
    fun createFpsDebugView(
        component: CameraControllerBase,
        layoutConfiguration: LayoutConfiguration,
        viewGroupProvider: Observable2<ViewGroup>,
        cameraAverageFps: Observable2<Double>,
        lensRepository: LensListProvider2,
        lensContentInfoProvider: ItemTransformer2,
        cameraScreenZones: Observable2<ScreenZones>,
        useMediaLensSource: Boolean
    ): Supplier<out LensSource> {
        return layoutConfiguration.debugViewId?.let { viewId ->
            val builder = DebugViewBuilder()
            // Unlike most builders here, DebugViewBuilder takes the component through both
            // component and parentComponent, and withParent is not called.
            builder.component = component
            builder.parentComponent = component
            // Reads the LENSES_DEBUG_MODE string from the lenses configuration and maps it with
            // DebugModeMapper. take(1) keeps only the first value. This path also requires the
            // component to be a CameraComponentImpl.
            val debugModeEnabled = (component as CameraComponentImpl).configurationRepository()
                .lensesConfiguration()
                .observeString(com.belrorix.camerakit.internal.ne4.LENSES_DEBUG_MODE)
                .map(DebugModeMapper)
                .take(1L)
                .cache()
            // The same cached stream is assigned to both fields, so both of them see the one value
            // read from configuration.
            builder.debugModeEnabled = debugModeEnabled
            builder.debugModeSource = debugModeEnabled
            // Empty and no-op placeholders are set first and then overwritten with the real FPS
            // stream, lens repository, content info provider and insets.
            builder.debugViews = EmptyObservable.INSTANCE
            builder.averageFps = EmptyObservable.INSTANCE
            builder.lensRepository = EmptyLensRepository
            builder.lensContentInfoProvider = EmptyLensContentInfoProvider
            builder.insets = Observable2.just(Rectangle.ZERO)
            // useMediaLensSource(false) acts as the default. The real flag is applied later, just
            // before the view provider is set.
            val debugViewBuilder = builder.useMediaLensSource(false) as DebugViewBuilder
            debugViewBuilder.debugInfoSource = DefaultDebugInfoSource
            debugViewBuilder.averageFps = cameraAverageFps
            debugViewBuilder.lensRepository = lensRepository
            debugViewBuilder.lensContentInfoProvider = lensContentInfoProvider
            // The debug view uses the safe render insets with the top set to zero. For example,
            // insets with top 48 and bottom 96 become top 0 and bottom 96, so the overlay can
            // reach the top edge.
            debugViewBuilder.insets = cameraScreenZones.safeRenderInsets().map { it.copy(top = 0) }
            val debugView = debugViewBuilder.useMediaLensSource(useMediaLensSource)
                .viewProvider(AsyncViews.viewById(viewId.toInt(), viewGroupProvider))
            AttachableCameraBuilder(component, debugView)
        } ?: SharedHolder
    }

    /**
     * Returns SharedHolder without carouselOverlayId. Otherwise it builds a carousel overlay that
     * uses the safe draw-views insets, follows carouselHideSignal, and is attached to the
     * component.
     */
    @JvmStatic
    fun createCarousel(
        component: CameraControllerBase,
        layoutConfiguration: LayoutConfiguration,
        cameraScreenZones: Observable2<ScreenZones>,
        carouselHideSignal: Observable2<Boolean>,
        viewGroupProvider: Observable2<ViewGroup>
    ): Supplier<out LensSource> {
        return layoutConfiguration.carouselOverlayId?.let { viewId ->
            val builder = CarouselOverlayBuilder()
            // The insets and hide signal placeholders are replaced a few lines below; only the
            // last assignment to each field is the one in effect.
            builder.insets = EmptyObservable.INSTANCE
            builder.parentComponent = component
            val overlayBuilder = builder.withParent(component) as CarouselOverlayBuilder
            overlayBuilder.hideSignal = EmptyObservable.INSTANCE
            overlayBuilder.insets = cameraScreenZones.safeDrawViewsInsets()
            overlayBuilder.hideSignal = carouselHideSignal
            val overlay = overlayBuilder.viewProvider(AsyncViews.viewById(viewId.toInt(), viewGroupProvider))
            AttachableCameraBuilder(
                component,
                overlay
            )
        } ?: SharedHolder

    }

    /**
     * Returns SharedHolder without touchInterceptorId. Otherwise it configures an interceptor
     * view, places it by the screen insets, and has it dispatch touches to another view, with
     * ignore and consume conditions supplied by the caller.
     */
    @JvmStatic
    fun createTouchInterceptor(
        component: CameraControllerBase,
        layoutConfiguration: LayoutConfiguration,
        cameraScreenZones: Observable2<ScreenZones>,
        viewGroupProvider: Observable2<ViewGroup>,
        viewToDispatchTouchEventsTo: Observable2<View>,
        ignoreTouchesWhen: Observable2<Boolean>,
        consumeTouchesWhen: Observable2<Boolean>
    ): Supplier<out LensSource> {
        return layoutConfiguration.touchInterceptorId?.let { viewId ->
            val builder = TouchInterceptorBuilder()
            // Placeholders are set before withParent: no touch events, zero insets, and never
            // ignore or consume. The real insets and conditions overwrite them afterwards, while
            // touchEvents keeps the empty placeholder.
            builder.touchEvents = EmptyObservable.INSTANCE
            builder.insets = Observable2.just(Rectangle.ZERO)
            builder.ignoreTouchesWhen = Observable2.just(false)
            builder.consumeTouchesWhen = Observable2.just(false)
            builder.parentComponent = component
            val interceptorBuilder = builder.withParent(component) as TouchInterceptorBuilder
            // The inset source depends on the platform level. On SDK 19 or lower the safe
            // draw-views insets are used; above 19 the plain draw-views insets are used. For
            // example, a device on SDK 21 takes drawViewsInsets.
            val insets = if (Build.VERSION.SDK_INT <= 19) {
                cameraScreenZones.safeDrawViewsInsets()
            } else {
                cameraScreenZones.drawViewsInsets()
            }
            interceptorBuilder.insets = insets
            interceptorBuilder.ignoreTouchesWhen = ignoreTouchesWhen
            interceptorBuilder.consumeTouchesWhen = consumeTouchesWhen
            // The interceptor gets two views: its own view, resolved by id from the view group,
            // and the target view that receives the dispatched touch events.
            val interceptor = interceptorBuilder.views(
                AsyncViews.viewById(viewId.toInt(), viewGroupProvider),
                viewToDispatchTouchEventsTo
            )
            AttachableCameraBuilder(
                component,
                interceptor
            )
        } ?: SharedHolder
    }

    /**
     * Returns SharedHolder without carouselTooltipId. Otherwise it derives a hide condition from
     * an external hide signal and the control appearance, then configures and attaches the
     * carousel tooltip.
     */
    @JvmStatic
    fun createCarouselTooltip(
        component: CameraControllerBase,
        layoutConfiguration: LayoutConfiguration,
        cameraScreenZones: Observable2<ScreenZones>,
        viewGroupProvider: Observable2<ViewGroup>,
        controlAppearance: Observable2<ControlAppearance>,
        hideCarouselTooltipSignal: Observable2<Boolean>,
        disableCarouselTooltipSignal: Observable2<Boolean>,
        useMediaLensSource: Boolean
    ): Supplier<out LensSource> {
        return layoutConfiguration.carouselTooltipId?.let { viewId ->
            val hiddenByAppearance = MappedObservable(controlAppearance, TooltipAppearanceSelector)
                .map(TooltipHiddenMapper)
                .startWith(false)
            // hiddenByAppearance starts with false, so the pair can be emitted as soon as
            // hideCarouselTooltipSignal emits once. hideCarouselTooltipSignal has no start value,
            // so the combined signal stays silent until it emits. distinctUntilChanged forwards
            // only real changes to the tooltip.
            val tooltipHideSignal = Observable2.combineLatest(
                hideCarouselTooltipSignal,
                hiddenByAppearance,
                TooltipHideCombiner()
            ).distinctUntilChanged()
            // The combined hide signal is wrapped with Observable2.wrap before it becomes
            // hideWhen.
            val hideWhen = Observable2.wrap(tooltipHideSignal)
            val builder = CarouselTooltipBuilder()
            builder.parentComponent = component
            val tooltipBuilder = builder.withParent(component) as CarouselTooltipBuilder
            // tooltipEvents keeps its empty placeholder. insets, hideWhen and disabled are
            // overwritten below.
            tooltipBuilder.tooltipEvents = EmptyObservable.INSTANCE
            tooltipBuilder.insets = Observable2.just(Rectangle.ZERO)
            tooltipBuilder.hideWhen = EmptyObservable.INSTANCE
            tooltipBuilder.disabled = Observable2.just(false)
            // mediaLensMode is only ever switched on here and is never set back to false.
            if (useMediaLensSource) {
                tooltipBuilder.mediaLensMode = true
            }
            tooltipBuilder.insets = cameraScreenZones.safeDrawViewsInsets()
            tooltipBuilder.hideWhen = hideWhen
            tooltipBuilder.disabled = disableCarouselTooltipSignal
            // The value returned by viewProvider is not kept. tooltipBuilder itself is what gets
            // wrapped below, so this relies on viewProvider storing the provider on the builder.
            tooltipBuilder.viewProvider(AsyncViews.viewById(viewId.toInt(), viewGroupProvider))
            AttachableCameraBuilder(
                component,
                tooltipBuilder
            )
        } ?: SharedHolder
    }

    /**
     * Returns SharedHolder when customActionId is null. Otherwise it builds a cn1 supplier for the
     * button stub and a stream that switches with explorerEntryPointInCarouselEnabled, joins them
     * in ViewStateSource2, and binds the result to the component.
     */
    @JvmStatic
    fun createCustomActionView(
        component: CameraControllerBase,
        layoutConfiguration: LayoutConfiguration,
        cameraScreenZones: Observable2<ScreenZones>,
        viewGroupProvider: Observable2<ViewGroup>,
        useMediaLensSource: Boolean,
        cameraCustomActionUseCase: CameraCustomActionUseCase,
        explorerEntryPointInCarouselEnabled: Observable2<Boolean>,
        explorerContentPreviewsEnabled: Observable2<Boolean>,
        context: Context
    ): Supplier<out LensSource> =
        ((layoutConfiguration.customActionId)?.toInt()?.let { buttonStubViewId ->
            val customActionStubSupplier = com.belrorix.camerakit.internal.cn1(buttonStubViewId,
                                                                         layoutConfiguration,
                                                                         component,
                                                                         useMediaLensSource,
                                                                         cameraScreenZones,
                                                                         viewGroupProvider,
                                                                         cameraCustomActionUseCase,
                                                                         context,
                                                                         explorerEntryPointInCarouselEnabled,
                                                                         explorerContentPreviewsEnabled)
            // switchMap starts a new inner stream from CustomActionSwitchMapper for each value of
            // explorerEntryPointInCarouselEnabled and drops the previous one. The mapper also
            // receives that same flag stream as one of its inputs.
            val customActionSwitch = explorerEntryPointInCarouselEnabled.switchMap(CustomActionSwitchMapper(layoutConfiguration,
                                                                               component,
                                                                               useMediaLensSource,
                                                                               cameraScreenZones,
                                                                               viewGroupProvider,
                                                                               cameraCustomActionUseCase,
                                                                               context,
                                                                               explorerEntryPointInCarouselEnabled,
                                                                               explorerContentPreviewsEnabled))
            // The switched stream is the first part of the view state source; the second part is
            // the cn1 supplier wrapped first by en1 and then by t74.
            ViewStateSource2(
                customActionSwitch,
                com.belrorix.camerakit.internal.t74(com.belrorix.camerakit.internal.en1(customActionStubSupplier))
            )
        })
            ?.let { customActionVisibilitySource ->
                AttachableCameraBuilder(
                    component,
                    customActionVisibilitySource
                )
            }
            ?: SharedHolder

    /**
     * Builds the lens carousel and the start capture button, each only when the layout gives it an
     * id. Three local subjects link those views to CameraControlsAttachable. If neither view is
     * configured, the result is SharedHolder.
     */
    @JvmStatic
    fun createCameraControls(
        component: CameraControllerBase,
        qualifiedSchedulers: QualifiedSchedulers,
        layoutConfiguration: LayoutConfiguration,
        useMediaLensSource: Boolean,
        carouselCloseButtonHideSignal: Observable2<Boolean>,
        mediaPickerVisible: Boolean,
        showCustomActions: Boolean,
        useNoFilterIcon: Boolean,
        carouselHideSignal: Observable2<Boolean>,
        viewGroupProvider: Observable2<ViewGroup>,
        bitmojiLensInteractor: BitmojiLensInteractor,
        backPressInteractor: BackPressInteractor,
        cameraLifecycle: Observable2<CameraLifecycleEvent>,
        cameraAverageFps: Observable2<Double>,
        cameraScreenZones: Observable2<ScreenZones>,
        startButtonHideSignal: Observable2<Boolean>,
        startButtonLoadingSingal: Observable2<SignalEvent>,
        startButtonStub: Observable2<ViewStub>,
        lockedButtonStub: Observable2<ViewStub>,
        loadingOverlay: Observable2<View>,
        controlAppearanceConsumer: ValueConsumer2<ControlAppearance>,
        lensStatisticsRepository: LensStatisticsRepository,
        externalImagesRepository: ExternalImagesRepository,
        lensDownloadStatusProvider: LensDownloadStatusProvider,
        lensesListTransformer: Observable2<LensesListTransform>,
        lensLocker: LensLocker,
        lensSocialUnlocker: LensSocialUnlocker,
        cameraLensSourceUseCase: ResultMapperContract,
        cameraCaptureUseCase: CameraCaptureUseCase,
        cameraCustomActionUseCase: CameraCustomActionUseCase,
        infoButtonHideSignal: Observable2<Boolean>,
        explorerHideSignalProvider: LensEventListener2,
        arCoreAvailability: Observable2<com.belrorix.camerakit.internal.i91>,
        carouselBottomPaddingPxObservable: Observable2<Int>,
        lensStateTransformer: StreamTransformer<LensStateStream, LensStateStream>?,
        explorerEnabled: Boolean,
        lensPanelV2Enabled: Boolean,
        headwayLensPanelEnabled: Boolean,
        syntheticLensPanelEnabled: Boolean,
        bundledLensesMode: Observable2<com.belrorix.camerakit.internal.m42>,
        explorerEntryPointEnabled: Observable2<Boolean>,
        showMediaPickerInsteadOfImagePicker: Observable2<Boolean>,
        externalControlAppearance: Observable2<ControlAppearance>,
        carouselCustomActionRepository: ItemsProvider,
        attachAboveCarousel: Set<Transform<ViewStubSource, AttachableBuilder<out LensSource, out Supplier<out LensSource>>>>,
        lensContentDescriptionProvider: LensContentDescriptionProvider,
        configurationRepository: ConfigurationRepository,
        scanTrayScanEnabled: Observable2<Boolean>,
        carouselDownloadStatesSettings: CarouselDownloadStatesSettings,
        cameraLensCollectionsUseCase: EventConverter,
        bitmojiPopupHideSignal: Observable2<Boolean>
    ): Supplier<out LensSource> {
        // The same subject is merged into the carousel's hide signal and handed, wrapped in a
        // LazySupplier, to CameraControlsAttachable. That shared instance is the link between the
        // two that this method creates.
        val carouselHideRequests = EventSubject<Boolean>()
        // Shared in the same way: it feeds the start button's hide signal and is also passed to
        // the controls attachable.
        val startButtonStateSubject = StateSubject<Boolean>()
        // Starts as false. The same subject goes to the carousel through
        // showLensesOnStartButtonPress and to the controls attachable.
        val showLensesOnStartButtonPress = StateSubject.createDefault(false)
        val emptySource = EmptyObservable.INSTANCE
        // Derived from the shared empty source through LeftPlaceholdersHiddenMapper, and passed to
        // the carousel as hideLeftPlaceholders.
        val hideCarouselLeftPlaceholders = emptySource.map(LeftPlaceholdersHiddenMapper)
        // With the headway panel enabled, scanning is a constant true. Otherwise
        // ScanEnabledCombiner joins the empty source with scanTrayScanEnabled.
        val scanEnabled = if (headwayLensPanelEnabled) {
            Observable2.just(true)
        } else {
            Observable2.combineLatest(emptySource, scanTrayScanEnabled, ScanEnabledCombiner())
        }
        // Picks the carousel part of the external control appearance and maps it to a hidden flag;
        // this flag is one of the three hide inputs merged for the carousel.
        val externalHideSignal = MappedObservable(externalControlAppearance, CarouselAppearanceSelector)
            .map(CarouselHiddenMapper)

        // carousel stays null when lensCarouselId is absent, and none of the carousel
        // configuration below runs in that case.
        val carousel = layoutConfiguration.lensCarouselId?.let { carouselViewId ->
            val carouselBuilder = CarouselBuilder(component)
            // Each optional feature is switched on only when its flag is true; a false flag leaves
            // the builder's own default untouched.
            if (useMediaLensSource) {
                carouselBuilder.useMediaLensSource()
            }
            if (mediaPickerVisible) {
                carouselBuilder.enableMediaPicker()
            }
            if (showCustomActions) {
                carouselBuilder.showCustomActions = true
            }
            if (useNoFilterIcon) {
                carouselBuilder.useNoFilterIcon = true
            }
            if (lensStateTransformer != null) {
                carouselBuilder.lensStateTransformer(lensStateTransformer)
            }
            if (lensPanelV2Enabled) {
                carouselBuilder.lensPanelV2Enabled = true
            }
            if (syntheticLensPanelEnabled) {
                carouselBuilder.syntheticLensPanelEnabled = true
            }
            // The view provider resolves the carousel view by id from the view group stream, and
            // the close button follows carouselCloseButtonHideSignal.
            val withViews = carouselBuilder.explorerEntryPointEnabled(explorerEntryPointEnabled)
                .downloadStatesSettings(carouselDownloadStatesSettings)
                .viewProvider(AsyncViews.viewById(carouselViewId.toInt(), viewGroupProvider))
                .closeButtonHideSignal(carouselCloseButtonHideSignal)
            // merge forwards each emission on its own instead of combining values, so the carousel
            // follows the latest value from any of its three sources. For example, true from
            // carouselHideSignal followed by false from externalHideSignal leaves the carousel
            // shown.
            val hideSignal = Observable2.merge(Observable2.merge(carouselHideSignal, carouselHideRequests), externalHideSignal)
            val withHideSignal = withViews.hideSignal(hideSignal)
                .averageFps(cameraAverageFps)
                .bitmojiLensInteractor(bitmojiLensInteractor)
            // The carousel, like the info card and tooltip, is placed by the safe draw-views
            // insets.
            val insets = cameraScreenZones.safeDrawViewsInsets()
            val withRepositories = withHideSignal.insets(insets)
                .backPressInteractor(backPressInteractor)
                .lensStatisticsRepository(lensStatisticsRepository)
                .externalImagesRepository(externalImagesRepository)
                .lensDownloadStatusProvider(lensDownloadStatusProvider)
                .lockedButtonStub(lockedButtonStub)
                .lensesListTransformer(lensesListTransformer)
                .lensLocker(lensLocker)
                .lensSocialUnlocker(lensSocialUnlocker)
            // explorerHideSignalProvider must be an ExplorerHideSignalHolder; its hideSignal is
            // also what createArBar reads.
            val withSignals = withRepositories.hideLeftPlaceholders(hideCarouselLeftPlaceholders)
                .scanEnabled(scanEnabled)
                .infoButtonHideSignal(infoButtonHideSignal)
                .explorerHideSignal((explorerHideSignalProvider as ExplorerHideSignalHolder).hideSignal)
                .bundledLensesMode(bundledLensesMode)
                .arCoreAvailability(arCoreAvailability)
                .lensContentDescriptionProvider(lensContentDescriptionProvider)
                .bottomPadding(carouselBottomPaddingPxObservable)
                .showLensesOnStartButtonPress(showLensesOnStartButtonPress)
                .customActionRepository(carouselCustomActionRepository)
                .attachAbove(attachAboveCarousel)
            // The image picker is enabled exactly when the media picker is not requested. For
            // example, a true from showMediaPickerInsteadOfImagePicker disables the image picker.
            val imagePickerEnabled = showMediaPickerInsteadOfImagePicker.map { !it }
            withSignals.imagePickerEnabled(imagePickerEnabled)
                .bitmojiPopupHideSignal(bitmojiPopupHideSignal)
        }

        // startButton stays null when startButtonId is absent. Otherwise it is a configured
        // StartCaptureModelBuilder whose hide state combines the shared state subject with
        // startButtonHideSignal.
        val startButton = layoutConfiguration.startButtonId?.let { startButtonViewId ->
            val builder = StartCaptureModelBuilder()
            builder.parentComponent = component
            val defaults = builder.withParent(component) as StartCaptureModelBuilder
            // viewStub and loadingSignal first get the empty source and are then overwritten by
            // the real stub, loading overlay and loading signal.
            defaults.viewStub = emptySource
            defaults.loadingSignal = emptySource
            defaults.viewStub = startButtonStub
            defaults.loadingOverlay = loadingOverlay
            val startButtonBuilder = defaults.mediaPickerVisible(mediaPickerVisible) as StartCaptureModelBuilder
            // The client view is the view group itself, cast to View through CastMapper.
            startButtonBuilder.clientView = viewGroupProvider.map(CastMapper(View::class.java))
            startButtonBuilder.loadingSignal = startButtonLoadingSingal
            // The hide signal joins the local state subject with the caller's
            // startButtonHideSignal, using xm1.t as the combiner.
            startButtonBuilder.hideSignal = SignalCombiners.combine(
                startButtonStateSubject,
                startButtonHideSignal,
                com.belrorix.camerakit.internal.xm1.t
            )
            startButtonBuilder.controlAppearanceConsumer = controlAppearanceConsumer
            startButtonBuilder.backPressInteractor = backPressInteractor
            startButtonBuilder.viewProvider(AsyncViews.viewById(startButtonViewId.toInt(), viewGroupProvider))
        }

        // Only both views being absent yields SharedHolder. If just one is configured, the other
        // is passed on as null, so CameraControlsAttachable receives a nullable carousel and a
        // nullable start button.
        return if (carousel == null && startButton == null) {
            SharedHolder
        } else {
            // Each subject is wrapped, through its own qm1, rm1 or sm1 adapter, in a LazySupplier
            // before reaching the attachable. These are the same instances used by the builders
            // above.
            val carouselHideRequestsSupplier = LazySupplier(com.belrorix.camerakit.internal.qm1(carouselHideRequests))
            val startButtonStateSupplier = LazySupplier(com.belrorix.camerakit.internal.rm1(startButtonStateSubject))
            val showLensesSupplier = LazySupplier(com.belrorix.camerakit.internal.sm1(showLensesOnStartButtonPress))
            CameraControlsAttachable(
                component,
                qualifiedSchedulers,
                carousel,
                startButton,
                carouselHideRequestsSupplier,
                startButtonStateSupplier,
                showLensesSupplier,
                cameraCaptureUseCase,
                cameraCustomActionUseCase,
                cameraLifecycle,
                cameraLensSourceUseCase,
                cameraLensCollectionsUseCase,
                mediaPickerVisible,
                explorerEnabled
            )
        }
    }

    /**
     * Has no layout gate. useExternalCloseButton serves both as the flag of the ViewStateSource2
     * and as an input to kn1, the supplier wrapped by t74.
     */
    @JvmStatic
    fun createCloseButton(
        cameraComponent: CameraControllerBase,
        cameraLensSourceUseCase: ResultMapperContract,
        useExternalCloseButton: Observable2<Boolean>,
        viewStub: Observable2<ViewStub>,
        hideSignal: Observable2<Boolean>
    ): Supplier<out LensSource> {
        val closeButtonSupplier = com.belrorix.camerakit.internal.kn1(
            useExternalCloseButton,
            cameraComponent,
            viewStub,
            hideSignal,
            cameraLensSourceUseCase
        )
        return ViewStateSource2(
            useExternalCloseButton,
            com.belrorix.camerakit.internal.t74(closeButtonSupplier)
        )
    }

    /**
     * Unlike the other view factories, this one always returns an attachable and never
     * SharedHolder. The flags and signals start from constant defaults and are then set from the
     * caller's inputs.
     */
    @JvmStatic
    fun createAudioToggle(
        component: CameraControllerBase,
        audioProcessorAttachment: Transform<in AudioProcessorHost, out AudioAttachment>,
        useMediaLensSource: Boolean,
        cameraLifecycle: Observable2<CameraLifecycleEvent>,
        qualifiedSchedulers: QualifiedSchedulers
    ): Supplier<out LensSource> {
        val builder = AudioToggleBuilder()
        builder.parentComponent = component
        builder.mediaLens = false
        builder.hideSignal = Observable2.just(false)
        builder.activeSignal = Observable2.just(false)
        // fc1.m is assigned first and replaced at once by the caller's audioProcessorAttachment;
        // only the caller's value remains.
        builder.audioProcessorAttachment = com.belrorix.camerakit.internal.fc1.m
        builder.audioProcessorAttachment = audioProcessorAttachment
        // mediaLens starts false and becomes true only through useMediaLensSource() when the flag
        // is set.
        if (useMediaLensSource) {
            builder.useMediaLensSource()
        }
        // Uses the same lifecycle-derived hide signal as the info card, built from cameraLifecycle
        // and qualifiedSchedulers.
        builder.hideSignal = CameraLifecycleSignals.hideSignal(cameraLifecycle, qualifiedSchedulers)
        // For each lifecycle event, AudioActiveSwitchMapper supplies a new active stream and the
        // previous one is dropped.
        builder.activeSignal = cameraLifecycle.switchMap(AudioActiveSwitchMapper)
        return AttachableCameraBuilder(component, builder)
    }

    /**
     * Returns SharedHolder without replyExplorerId. Otherwise it builds the mm1 supplier. For a
     * media lens source it pairs that supplier with a cached configuration flag; for the camera
     * source it returns the supplier's d() result directly.
     */
    @JvmStatic
    fun createReplyExplorer(
        component: CameraControllerBase,
        viewGroupProvider: Observable2<ViewGroup>,
        cameraScreenZones: Observable2<ScreenZones>,
        layoutConfiguration: LayoutConfiguration,
        explorerHideSignalProvider: LensEventListener2,
        cameraExplorerUseCase: CameraExplorerUseCase,
        configurationRepository: ConfigurationRepository,
        useMediaLensSource: Boolean
    ): Supplier<out LensSource> =
        layoutConfiguration.replyExplorerId?.let {
            val explorerSupplier = com.belrorix.camerakit.internal.mm1(
                it.toInt(),
                layoutConfiguration,
                component,
                cameraExplorerUseCase,
                cameraScreenZones,
                explorerHideSignalProvider,
                viewGroupProvider,
                useMediaLensSource,
                configurationRepository
            )
            if (useMediaLensSource) {
                // The hint flag is read from the lenses feature scope of the configuration
                // repository under LENS_EXPLORER_HINT_ON_REPLY_CAMERA_ENABLED.
                val configuration = configurationRepository.forFeature(LensesConfigurationScope)
                val key = com.belrorix.camerakit.internal.ne4.LENS_EXPLORER_HINT_ON_REPLY_CAMERA_ENABLED
                // Picks the typed observer that matches the requested value type
                val type: Class<*> = Boolean::class.javaObjectType
                // type is the boxed Boolean class, so this chain resolves to observeBoolean. A
                // type that matched none of the listed classes nor a byte array would throw
                // IllegalArgumentException.
                val observed = if (type == Boolean::class.javaPrimitiveType || type == Boolean::class.javaObjectType) {
                    configuration.observeBoolean(key)
                } else if (type == Int::class.javaObjectType || type == Int::class.javaObjectType) {
                    configuration.observeInt(key)
                } else if (type == Long::class.javaPrimitiveType || type == Long::class.javaObjectType) {
                    configuration.observeLong(key)
                } else if (type == Float::class.javaPrimitiveType || type == Float::class.javaObjectType) {
                    configuration.observeFloat(key)
                } else if (type == Double::class.javaPrimitiveType || type == Double::class.javaObjectType) {
                    configuration.observeDouble(key)
                } else if (type == String::class.java || type == String::class.java) {
                    configuration.observeString(key)
                } else {
                    if (type != ByteArray::class.java && type != Array<Byte>::class.java) {
                        throw IllegalArgumentException("Unsupported input type: [$type]")
                    }
                    configuration.observeBytes(key)
                }
                // Each observed value is cast to Boolean through CastMapper, so a value of another
                // type fails at this step.
                val enabled = observed.map(CastMapper(Boolean::class.javaObjectType))
                // first keeps only the first value. If the stream ends empty, it falls back to
                // key.h().a, which is cast to Boolean and throws ClassCastException if it holds
                // another type.
                val enabledOnReply = enabled.first(key.h().a as Boolean)
                // The single flag is wrapped in CachedPublisher and paired with the u74-wrapped
                // explorer supplier.
                PairSource(
                    CachedPublisher(enabledOnReply),
                    com.belrorix.camerakit.internal.u74(explorerSupplier)
                )
            } else {
                // The camera path returns d() unwrapped, cast to a LensSource supplier, without
                // binding it through AttachableCameraBuilder.
                explorerSupplier.d() as Supplier<out LensSource>
            }
        }
            ?: SharedHolder

    /**
     * A lens button is built only when explorerEnabled, syntheticLensPanelEnabled and
     * useMediaLensSource are all false. If any of them is true, the result is SharedHolder; for
     * example, explorerEnabled = true gives SharedHolder.
     */
    @JvmStatic
    fun createLensButton(
        component: CameraControllerBase,
        cameraScreenZones: Observable2<ScreenZones>,
        useNoFilterIcon: Boolean,
        carouselHideSignal: Observable2<Boolean>,
        lensButtonStub: Observable2<ViewStub>,
        explorerEnabled: Boolean,
        headwayLensPanelEnabled: Boolean,
        syntheticLensPanelEnabled: Boolean,
        useMediaLensSource: Boolean,
        lensButtonOnReplyScreenEnabled: Observable2<Boolean>,
        lensStatisticsRepository: LensStatisticsRepository,
        userDataRepository: UserDataRepository,
        lensButtonHideSignal: Observable2<Boolean>,
        lensButtonVisibleConsumer: ValueConsumer2<SignalEvent>
    ): Supplier<out LensSource> =
        if (!explorerEnabled && !syntheticLensPanelEnabled && !useMediaLensSource)
            /**
             * Because of the condition above, the three flags passed first are always false when
             * tn1 is constructed.
             */
            com.belrorix.camerakit.internal.tn1(
                explorerEnabled,
                syntheticLensPanelEnabled,
                useMediaLensSource,
                component,
                cameraScreenZones,
                carouselHideSignal,
                lensButtonHideSignal,
                lensStatisticsRepository,
                useNoFilterIcon,
                lensButtonStub,
                userDataRepository,
                lensButtonVisibleConsumer,
                headwayLensPanelEnabled,
                lensButtonOnReplyScreenEnabled
            ).run {
                // With the headway panel, the button is gated by lensButtonOnReplyScreenEnabled
                // through ViewStateSource2, around un1 and t74. Without it, tn1's d() result is
                // returned directly.
                if (headwayLensPanelEnabled) ViewStateSource2(lensButtonOnReplyScreenEnabled,
                                                    com.belrorix.camerakit.internal.t74(com.belrorix.camerakit.internal.un1(this)))
                else d() as Supplier<out LensSource>
            }
        else
            SharedHolder

    fun createContentPreviews(
        cameraComponent: CameraControllerBase,
        cameraCustomActionUseCase: CameraCustomActionUseCase,
        lensExplorerContentPreviewsRepository: LensExplorerContentPreviewsRepository,
        layoutConfiguration: LayoutConfiguration,
        viewGroupProvider: Observable2<ViewGroup>,
        configurationRepository: ConfigurationRepository,
        explorerContentPreviewsEnabled: Observable2<Boolean>
    ): Supplier<out LensSource> =
        layoutConfiguration.contentPreviewsId?.toInt()
            ?.let { contentPreviewsStubViewId ->
                val builder = ContentPreviewsBuilder()
                builder.parentComponent = cameraComponent
                val defaults = builder.withParent(cameraComponent) as ContentPreviewsBuilder
                // Of the three placeholders, contentPreviewsRepository and configurationRepository
                // are replaced below. hideSignal keeps the empty placeholder.
                defaults.contentPreviewsRepository = EmptyContentPreviewsRepository
                defaults.hideSignal = EmptyObservable.INSTANCE
                defaults.configurationRepository = EmptyConfigurationRepository
                val previewsBuilder = defaults.viewProvider(
                    AsyncViews.viewById(contentPreviewsStubViewId, viewGroupProvider)
                ) as ContentPreviewsBuilder
                previewsBuilder.contentPreviewsRepository = lensExplorerContentPreviewsRepository
                previewsBuilder.configurationRepository = configurationRepository
                com.belrorix.camerakit.internal.om1(
                    previewsBuilder,
                    layoutConfiguration,
                    cameraComponent,
                    viewGroupProvider,
                    lensExplorerContentPreviewsRepository,
                    configurationRepository,
                    explorerContentPreviewsEnabled,
                    cameraCustomActionUseCase
                )
            }
            ?.run {
                // The previews are gated on explorerContentPreviewsEnabled, the same flag that
                // gates the explorer panel and feeds the custom action view.
                ViewStateSource2(
                    explorerContentPreviewsEnabled,
                    com.belrorix.camerakit.internal.t74(this)
                )
            }
            ?.let { contentPreviewsVisibilitySource ->
                AttachableCameraBuilder(
                    cameraComponent,
                    contentPreviewsVisibilitySource
                )
            }
            ?: SharedHolder

    fun createExplorerPanel(
        cameraComponent: CameraControllerBase,
        cameraCustomActionUseCase: CameraCustomActionUseCase,
        cameraExplorerUseCase: CameraExplorerUseCase,
        analyticsEventHandler: AnalyticsEventHandler,
        layoutConfiguration: LayoutConfiguration,
        hideSignal: Observable2<Boolean>,
        cameraScreenZones: Observable2<ScreenZones>,
        viewGroupProvider: Observable2<ViewGroup>,
        context: Context,
        explorerContentPreviewsEnabled: Observable2<Boolean>

    ): Supplier<out LensSource> {
        return layoutConfiguration.explorerPanelId?.let { lensesSurpriseStubViewId ->
            val builder = ExplorerPanelBuilder()
            builder.parentComponent = cameraComponent
            val defaults = builder.withParent(cameraComponent) as ExplorerPanelBuilder
            // selectionEvents keeps its empty placeholder. hideSignal is replaced before
            // viewProvider is called, and insets after it.
            defaults.selectionEvents = EmptyObservable.INSTANCE
            defaults.hideSignal = EmptyObservable.INSTANCE
            defaults.insets = Observable2.just(Rectangle.ZERO)
            defaults.hideSignal = hideSignal
            val panelBuilder = defaults.viewProvider(
                AsyncViews.viewById(lensesSurpriseStubViewId.toInt(), viewGroupProvider)
            ) as ExplorerPanelBuilder
            // The panel is placed by the safe render insets, not the draw-views insets used by the
            // carousel and tooltip.
            panelBuilder.insets = cameraScreenZones.safeRenderInsets()
            val panelSupplier = com.belrorix.camerakit.internal.lm1(
                panelBuilder, layoutConfiguration, cameraComponent,
                hideSignal, viewGroupProvider, cameraScreenZones,
                explorerContentPreviewsEnabled,
                cameraCustomActionUseCase, cameraExplorerUseCase,
                context, analyticsEventHandler
            )
            ViewStateSource2(
                explorerContentPreviewsEnabled,
                com.belrorix.camerakit.internal.t74(panelSupplier)
            )
        }
            ?.let { lensesSurprisePanelVisibilitySource ->
                AttachableCameraBuilder(
                    cameraComponent,
                    lensesSurprisePanelVisibilitySource
                )
            }
            ?: SharedHolder
    }

    /**
     * Gated by the enabled flag rather than by a layout id. When enabled, it configures the AR bar
     * with placeholders, then real signals, then ArBarAttachable with the main-thread camera use
     * case and the scan, lens source, explorer and session use cases.
     */
    @JvmStatic
    fun createArBar(
        component: CameraControllerBase,
        enabled: Boolean,
        arBarStub: Observable2<ViewStub>,
        viewGroup: Observable2<ViewGroup>,
        arBarHideSignal: Observable2<Boolean>,
        cameraScanUseCase: CameraScanUseCase,
        cameraLensSourceUseCase: ResultMapperContract,
        cameraExplorerUseCase: CameraExplorerUseCase,
        cameraScreenZones: Observable2<ScreenZones>,
        cameraArBarSessionUseCase: CameraArBarSessionUseCase,
        explorerHideSignalProvider: LensEventListener2,
        translucentSignal: Observable2<Boolean>,
        qualifiedSchedulers: QualifiedSchedulers,
        scanTrayScanEnabled: Observable2<Boolean>
    ): Supplier<out LensSource> {
        return if (enabled) {
            val emptySource = EmptyObservable.INSTANCE
            // The no-results signal keeps only NoScanResultsEvent items from the shared empty
            // source and maps them through NoResultsMapper.
            val showNoResultsWhen = emptySource.ofType(NoScanResultsEvent::class.java).map(NoResultsMapper)
            val builder = ArBarBuilder()
            builder.parentComponent = component
            val defaults = builder.withParent(component) as ArBarBuilder
            defaults.hideSignal = emptySource
            // showNoResultsWhen is set once with the empty source as a default, then again with
            // the derived signal after the stub is set.
            val withDefaultResults = defaults.showNoResultsWhen(emptySource) as ArBarBuilder
            withDefaultResults.insets = emptySource
            withDefaultResults.viewGroup = emptySource
            withDefaultResults.scanEvents = emptySource
            withDefaultResults.explorerHideSignal = emptySource
            withDefaultResults.guidanceModel = NoGuidanceModel
            withDefaultResults.translucentSignal = Observable2.just(false)
            val arBarBuilder = withDefaultResults.viewStub(arBarStub) as ArBarBuilder
            arBarBuilder.hideSignal = arBarHideSignal
            arBarBuilder.insets = cameraScreenZones.safeRenderInsets()
            val configured = arBarBuilder.showNoResultsWhen(showNoResultsWhen) as ArBarBuilder
            // The view group is resolved through a fixed id constant rather than an id from
            // LayoutConfiguration.
            configured.viewGroup = AsyncViews.viewById(com.belrorix.camerakit.k_2.i0, viewGroup)
            // Like the carousel, this requires explorerHideSignalProvider to be an
            // ExplorerHideSignalHolder.
            configured.explorerHideSignal = (explorerHideSignalProvider as ExplorerHideSignalHolder).hideSignal
            configured.guidanceModel = ArBarGuidanceModel
            configured.translucentSignal = translucentSignal
            // The camera use case is bound to the main scheduler, which again requires a
            // CameraComponentImpl.
            ArBarAttachable(
                configured,
                CameraUseCases.observeOn((component as CameraComponentImpl).cameraUseCase(), qualifiedSchedulers.main()),
                cameraLensSourceUseCase, cameraExplorerUseCase, cameraArBarSessionUseCase, cameraScanUseCase,
                scanTrayScanEnabled
            )
        } else {
            SharedHolder
        }
    }

    /**
     * Returns SharedHolder when favoriteBadgeEnabled is false. With neither a media lens source
     * nor the explorer, the badge is gated on lensCollectionsEnabled and bound to the component.
     * If either flag is true, qn1's d() result is returned unwrapped; for example,
     * useMediaLensSource = true takes that path.
     */
    @JvmStatic
    fun createFavoriteBadge(
        component: CameraControllerBase,
        useMediaLensSource: Boolean,
        explorerEnabled: Boolean,
        lensCollectionsEnabled: SingleValue<Boolean>,
        cameraLensSourceUseCase: ResultMapperContract,
        cameraFavoritesUseCase: CameraFavoritesUseCase,
        favoriteLensRepository: FavoriteLensRepository,
        layoutConfiguration: LayoutConfiguration,
        hideSignal: LazyProvider<Observable2<Boolean>>,
        favoriteBadgeViewStub: Observable2<ViewStub>,
        analyticsEventHandler: AnalyticsEventHandler,
        externalTranslucentHolderSignal: Observable2<Boolean>

    ): Supplier<out LensSource> {
        return if (layoutConfiguration.favoriteBadgeEnabled) {
            val favoriteBadgeSupplier = com.belrorix.camerakit.internal.qn1(
                layoutConfiguration,
                component,
                externalTranslucentHolderSignal,
                favoriteBadgeViewStub,
                favoriteLensRepository,
                analyticsEventHandler,
                hideSignal,
                cameraFavoritesUseCase,
                useMediaLensSource,
                explorerEnabled,
                lensCollectionsEnabled,
                cameraLensSourceUseCase
            )

            if (!useMediaLensSource && !explorerEnabled) {
                // rn1 receives the qn1 supplier followed by the same inputs; its result is wrapped
                // by u74 and paired with the collections flag.
                val favoriteBadgeSource = PairSource(
                    lensCollectionsEnabled,
                    com.belrorix.camerakit.internal.u74(
                        com.belrorix.camerakit.internal.rn1(
                            favoriteBadgeSupplier,
                            layoutConfiguration,
                            component,
                            externalTranslucentHolderSignal,
                            favoriteBadgeViewStub,
                            favoriteLensRepository,
                            analyticsEventHandler,
                            hideSignal,
                            cameraFavoritesUseCase,
                            useMediaLensSource,
                            explorerEnabled,
                            lensCollectionsEnabled,
                            cameraLensSourceUseCase
                        )
                    )
                )
                AttachableCameraBuilder(component, favoriteBadgeSource)
            } else {
                favoriteBadgeSupplier.d()
            }
        } else {
            SharedHolder
        }
    }

    /**
     * Reads LENS_COLLECTIONS_ENABLED once from the lenses configuration. The Boolean type selects
     * observeBoolean, the first value is kept or falls back to key.h().a, and the single result is
     * wrapped in CachedPublisher as a SingleValue.
     */
    fun observeLensCollectionsEnabled(configurationRepository: ConfigurationRepository): SingleValue<Boolean> {
        val configuration = configurationRepository.lensesConfiguration()
        val key = com.belrorix.camerakit.internal.ne4.LENS_COLLECTIONS_ENABLED
        // Picks the typed observer that matches the requested value type
        val type: Class<*> = Boolean::class.javaObjectType
        val observed = if (type == Boolean::class.javaPrimitiveType || type == Boolean::class.javaObjectType) {
            configuration.observeBoolean(key)
        } else if (type == Int::class.javaObjectType || type == Int::class.javaObjectType) {
            configuration.observeInt(key)
        } else if (type == Long::class.javaPrimitiveType || type == Long::class.javaObjectType) {
            configuration.observeLong(key)
        } else if (type == Float::class.javaPrimitiveType || type == Float::class.javaObjectType) {
            configuration.observeFloat(key)
        } else if (type == Double::class.javaPrimitiveType || type == Double::class.javaObjectType) {
            configuration.observeDouble(key)
        } else if (type == String::class.java || type == String::class.java) {
            configuration.observeString(key)
        } else {
            if (type != ByteArray::class.java && type != Array<Byte>::class.java) {
                throw IllegalArgumentException("Unsupported input type: [$type]")
            }
            configuration.observeBytes(key)
        }
        // Here the Boolean conversion uses cast directly, while the reply explorer goes through
        // map with CastMapper.
        val enabled = observed.cast(Boolean::class.javaObjectType)
        val enabledOnce = enabled.first(key.h().a as Boolean)
        return CachedPublisher(enabledOnce)
    }

    /**
     * Combines four inputs: the AR bar part of the control appearance, the carousel hide signal,
     * the batch-edit visibility, and a one-time ngs flag from configuration. The first three start
     * with false, so the combination first emits as soon as the ngs flag is known.
     */
    @JvmStatic
    fun observeCarouselVisibility(
        controlAppearance: Observable2<ControlAppearance>,
        configurationRepository: ConfigurationRepository,
        carouselHideSignal: Observable2<Boolean>,
        multiSnapBatchEditVisibleSignal: Observable2<Boolean>
    ): Observable2<Boolean> {
        val externalControlAppearance = MappedObservable(controlAppearance, ArBarAppearanceSelector)
            .map(ArBarHiddenMapper)
        // When LENSES_NV_MODE yields no value, defaultIfEmpty substitutes fe4.DISABLED.a(); the
        // growth-mode read below does the same.
        val ngsMode = configurationRepository
            .forFeature(LensesConfigurationScope)
            .observeInt(com.belrorix.camerakit.internal.ne4.LENSES_NV_MODE)
            .defaultIfEmpty(com.belrorix.camerakit.internal.fe4.DISABLED.a())
        val ngsGrowthMode = configurationRepository
            .forFeature(LensesConfigurationScope)
            .observeInt(com.belrorix.camerakit.internal.ne4.LENSES_NV_GROWTH_MODE)
            .defaultIfEmpty(com.belrorix.camerakit.internal.fe4.DISABLED.a())
        // zip pairs the first mode with the first growth mode, take(1) stops after that pair, and
        // NgsEnabledMapper turns it into the flag.
        val ngsEnabled = Observable2.zip(ngsMode, ngsGrowthMode, NgsModeZipper)
            .take(1L)
            .map(NgsEnabledMapper)
        // take(1) with cache lets every subscriber of the combination share the single flag value.
        val ngsArBarEnabledSignal = ngsEnabled.take(1L).cache()
        return Observable2.combineLatest(externalControlAppearance.startWith(false),
                             carouselHideSignal.startWith(false),
                             multiSnapBatchEditVisibleSignal.startWith(false),
                             ngsArBarEnabledSignal,
                             ArBarVisibilityCombiner())
    }

    /**
     * Merges the external appearance hide flag with the carousel hide signal through
     * HideSignalOrCombiner. Both sides start with false, so the first combined value is (false,
     * false). replay(1).refCount() shares one upstream subscription while subscribers exist and
     * gives each new subscriber the latest value.
     */
    @JvmStatic
    fun observeHideSignal(
        externalControlAppearance: Observable2<ControlAppearance>,
        carouselHideSignal: Observable2<Boolean>
    ): Observable2<Boolean> {
        val externalHideSignal = MappedObservable(externalControlAppearance, HideAppearanceSelector)
            .map(AppearanceHiddenMapper)
        return Observable2.combineLatest(
            externalHideSignal.startWith(false),
            carouselHideSignal.startWith(false),
            HideSignalOrCombiner()
        )
            .replay(1)
            .refCount()
    }

    /**
     * Same pattern as the view group component. Without overlayViewId the result is SharedHolder;
     * otherwise the overlay is bound to the parent, pointed at its view by id, and attached.
     */
    @JvmStatic
    fun createOverlayView(
        component: CameraControllerBase,
        layoutConfiguration: LayoutConfiguration,
        viewGroupProvider: Observable2<ViewGroup>
    ): Supplier<out LensSource> {
        return layoutConfiguration.overlayViewId?.let { viewId ->
            val builder = OverlayViewBuilder()
            builder.parentComponent = component
            val overlayView = (builder.withParent(component) as OverlayViewFactory)
                .viewProvider(AsyncViews.viewById(viewId.toInt(), viewGroupProvider))
            AttachableCameraBuilder(
                component,
                overlayView
            )
        } ?: SharedHolder
    }

    /**
     * Same pattern for the hint view, keyed by hintViewId.
     */
    @JvmStatic
    fun createHintView(
        component: CameraControllerBase,
        layoutConfiguration: LayoutConfiguration,
        viewGroupProvider: Observable2<ViewGroup>
    ): Supplier<out LensSource> {
        return layoutConfiguration.hintViewId?.let { viewId ->
            val builder = HintViewBuilder()
            builder.parentComponent = component
            val hintView = (builder.withParent(component) as HintViewFactory)
                .viewProvider(AsyncViews.viewById(viewId.toInt(), viewGroupProvider))
            AttachableCameraBuilder(
                component,
                hintView
            )
        } ?: SharedHolder
    }

    /**
     * Gathers attachable factories into an insertion-ordered set: first the CameraScreen builders,
     * then the lens collections attachable, then the caller's view-stub factories. The set drops
     * repeated equal entries, and builders under other layout placements are ignored.
     */
    fun collectAttachables(
        viewStubAttachableBuilderFactories: Set<Transform<ViewStubSource, AttachableBuilder<out LensSource, out Supplier<out LensSource>>>>,
        attachByLayoutPlacement: Map<LayoutPlacement, List<@JvmWildcard AttachableBuilder<out LensSource, out Supplier<out LensSource>>>>,
        cameraLensCollectionsComponent: LensCollectionsComponent
    ): Set<Transform<ViewStubSource, AttachableBuilder<out LensSource, out Supplier<out LensSource>>>> {
        val attachables = LinkedHashSet<Transform<ViewStubSource, AttachableBuilder<out LensSource, out Supplier<out LensSource>>>>()
        // Each CameraScreen builder is wrapped in AttachableBuilderFactory. A missing CameraScreen
        // entry adds nothing.
        attachByLayoutPlacement[CameraScreen]?.let { builders ->
            attachables.addAll(builders.map { AttachableBuilderFactory(it) })
        }

        // Lazily creates the lens collections attachable once and caches it on the component
        val collectionsComponent = cameraLensCollectionsComponent as LensCollectionsComponentImpl
        // Double-checked initialization. UninitializedValue marks an attachable that has not been
        // built yet. The lock is taken on that marker object, and the field is read again inside
        // the lock so that only one caller builds the attachable.
        val cached = collectionsComponent.collectionsAttachable
        var collectionsAttachable: Any? = cached
        if (cached is UninitializedValue) {
            synchronized(cached) {
                var current: Any? = collectionsComponent.collectionsAttachable
                if (current is UninitializedValue) {
                    val collectionsLayout = collectionsComponent.collectionsLayout
                    var ctaBuilderProvider = collectionsComponent.ctaBuilderProvider
                    // The CTA builder provider is created on first use and stored back on the
                    // component, so later callers reuse the same provider.
                    if (ctaBuilderProvider == null) {
                        ctaBuilderProvider = ComponentProvider(collectionsComponent, 0)
                        collectionsComponent.ctaBuilderProvider = ctaBuilderProvider
                    }
                    val ctaConfiguration = collectionsComponent.lensCollectionsCtaConfiguration()
                    // With a CTA container id, the attachable is seeded with the CTA orientation
                    // and an xc4 supplier over the configuration and provider. Without one, a
                    // default factory is created from AttachableDefaults.NONE.
                    current = if (collectionsLayout.ctaContainerId != null) {
                        val ctaOrientation = MappedSingle(ctaConfiguration, CtaOrientationMapper)
                        val ctaSupplier = com.belrorix.camerakit.internal.xc4(
                            com.belrorix.camerakit.internal.xp1(ctaConfiguration, ctaBuilderProvider)
                        )
                        AttachableBuilderFactory(SeededAttachableBuilder(ctaOrientation, ctaSupplier))
                    } else {
                        AttachableFactories.create(AttachableDefaults.NONE, 1) as Transform<*, *>
                    }
                    // The new value is stored through ProviderChecks.reentrantCheck, which
                    // receives both the field's current content and the new value.
                    collectionsComponent.collectionsAttachable =
                        ProviderChecks.reentrantCheck(collectionsComponent.collectionsAttachable, current)
                }
                // Whether this caller built the value or found it already set inside the lock,
                // current holds the value used below.
                collectionsAttachable = current
            }
        }
        // The cached value is typed Any, so it is cast back to the attachable factory type without
        // a check and expanded by dn into the set.
        @Suppress("UNCHECKED_CAST")
        attachables.addAll(
            com.belrorix.camerakit.internal.dn(
                collectionsAttachable as Transform<ViewStubSource, AttachableBuilder<out LensSource, out Supplier<out LensSource>>>
            )
        )
        // The caller's view-stub factories are added last; one that equals an earlier entry is not
        // added again.
        attachables.addAll(viewStubAttachableBuilderFactories)
        return attachables
    }

    /**
     * A supplied customCameraUseCase is used as is. Otherwise a DefaultCameraUseCase is wrapped in
     * AnalyticsCameraUseCase, each on schedulers for its own named feature. In both cases the
     * result goes through cameraUseCaseTransformer, so a non-null custom use case comes back as
     * transformer(custom).
     */
    @JvmStatic
    fun wrapUseCase(
        customCameraUseCase: CameraUseCase?,
        cameraUseCaseTransformer: Transform<in CameraUseCase, out CameraUseCase>,
        lensCore: Observable2<LensCore>,
        lensRepository: LensListProvider2,
        configurationRepository: ConfigurationRepository,
        analyticsEventHandler: AnalyticsEventHandler,
        lensDownloadStatusProvider: LensDownloadStatusProvider,
        schedulersProvider: SchedulersProvider,
        attributedFeature: com.belrorix.camerakit.internal.hx0
    ): CameraUseCase {
        val cameraUseCase = if (customCameraUseCase != null) {
            customCameraUseCase
        } else {
            val defaultFeature = attributedFeature.a("DefaultCameraUseCase")
            // schedulersProvider must be a FeatureSchedulersProvider, and this cast runs only on
            // the default path.
            val featureSchedulers = schedulersProvider as FeatureSchedulersProvider
            val defaultSchedulers = featureSchedulers.forFeature(defaultFeature)
            val defaultCameraUseCase = DefaultCameraUseCase(
                lensCore,
                lensRepository,
                configurationRepository,
                analyticsEventHandler,
                lensDownloadStatusProvider,
                defaultSchedulers
            )
            val analyticsSchedulers = featureSchedulers.forFeature(attributedFeature.a("AnalyticsCameraUseCase"))
            AnalyticsCameraUseCase(defaultCameraUseCase, lensRepository, analyticsEventHandler, analyticsSchedulers)
        }
        return cameraUseCaseTransformer.invoke(cameraUseCase)
    }

    /**
     * Builds the lens collections component itself rather than a supplier. Empty and no-op
     * defaults are assigned first and then replaced with the caller's collaborators and signals.
     */
    fun createCameraLensCollections(
        cameraComponent: CameraControllerBase,
        cameraLensCollectionsUseCase: EventConverter,
        layoutConfiguration: LayoutConfiguration,
        analyticsEventHandler: AnalyticsEventHandler,
        viewGroupProvider: Observable2<ViewGroup>,
        lensRepository: LensListProvider2,
        lensCollectionRepository: LensCollectionRepository,
        hideSignal: Observable2<Boolean>,
        viewStubProvider: Observable2<ViewStub>,
        translucentHolderSignal: Observable2<Boolean>
    ): LensCollectionsComponent {
        val builder = LensCollectionsBuilder()
        builder.parentComponent = cameraComponent
        val factory = builder.withParent(cameraComponent) as LensCollectionsFactory
        // The factory's own default layout becomes the collections layout; collectAttachables
        // later reads its ctaContainerId.
        val defaultLayout = factory.defaultLayout
        val collectionsBuilder = factory as LensCollectionsBuilder
        collectionsBuilder.collectionsLayout = defaultLayout
        collectionsBuilder.carouselHideSignal = EmptyObservable.INSTANCE
        collectionsBuilder.hideSignal = EmptyObservable.INSTANCE
        collectionsBuilder.translucentHolderSignal = EmptyObservable.INSTANCE
        collectionsBuilder.analyticsEventHandler = NoOpAnalyticsEventHandler
        collectionsBuilder.lensRepository = EmptyLensRepository
        collectionsBuilder.lensCollectionRepository = EmptyLensCollectionRepository
        collectionsBuilder.lensCollectionsUseCase = NoOpLensCollectionsUseCase
        collectionsBuilder.lensCollectionsUseCase = cameraLensCollectionsUseCase
        collectionsBuilder.analyticsEventHandler = analyticsEventHandler
        collectionsBuilder.lensRepository = lensRepository
        collectionsBuilder.lensCollectionRepository = lensCollectionRepository
        collectionsBuilder.hideSignal = hideSignal
        // The one hideSignal input drives both the general hide signal and the carousel hide
        // signal of the collections component.
        collectionsBuilder.carouselHideSignal = hideSignal
        collectionsBuilder.translucentHolderSignal = translucentHolderSignal
        // The view stub and the view provider are set independently, so a layout with both
        // lensCollectionsInViewStub and lensCollectionsId configures both.
        if (layoutConfiguration.lensCollectionsInViewStub) {
            collectionsBuilder.viewStub(viewStubProvider)
        }
        layoutConfiguration.lensCollectionsId?.let { viewId ->
            collectionsBuilder.viewProvider(AsyncViews.viewById(viewId.toInt(), viewGroupProvider))
        }
        // The built result is cast to LensCollectionsComponent; collectAttachables further
        // requires it to be a LensCollectionsComponentImpl.
        return collectionsBuilder.build() as LensCollectionsComponent
    }
}
