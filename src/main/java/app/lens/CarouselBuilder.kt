/*
 * Gathers carousel settings through chained setters, turns them into a shared view stream in
 * attachToViewStub, and passes every stored value to a CarouselComponent in build. Setters ending
 * in "When", along with bundledLensesMode, hideCloseButtonWhen and hideCarouselWhen, merge the new
 * stream into the existing one so repeated calls add up; most other setters replace the value.
 * Call attachToViewStub before build, since build reads model as it is then and model stays an
 * empty stream until attachToViewStub assigns it. The observeFirst helper reads one typed first
 * value per settings key for the transformers chosen in attachToViewStub.
 */
package app.lens

import android.view.ViewStub
import com.belrorix.camerakit.internal.i91
import com.belrorix.camerakit.internal.m42
import com.belrorix.camerakit.internal.ne4
import java.util.LinkedHashSet

/**
 * build constructs a new CarouselComponent on each call from the field values at that moment, so
 * later setter calls do not reach components built earlier.
 */
class CarouselBuilder(@JvmField val parentComponent: ExtraMarker) : Supplier<Any> {

    /**
     * Empty until attachToViewStub assigns the shared, replayed view stream.
     */
    @JvmField var model: Observable2<StateStream> = Observable2.empty()
    /**
     * Overwritten by withDefaultConfig or withLensCollections, whichever runs last;
     * attachToViewStub uses the value present when it runs as the seed of its view stream.
     */
    @JvmField var layoutConfiguration: CarouselConfig = CarouselConfig.create()
    @JvmField var defaultLayoutEnabled = false
    @JvmField var lensCollectionsEnabled = false
    /**
     * scaleAnimationEnabled and downloadBadgeEnabled are set by direct field assignment;
     * attachToViewStub reads them only when viewTransformer is null and neither layout flag is
     * true.
     */
    @JvmField var scaleAnimationEnabled = false
    @JvmField var downloadBadgeEnabled = false
    /**
     * Starts with two values; hideCloseButtonWhen and hideCarouselWhen merge their mapped signals
     * into this same stream, so it carries both kinds of appearance change.
     */
    @JvmField var carouselAppearance: Observable2<CarouselAppearance> = Observable2.just(
        InitialCarouselAppearance,
        CloseButtonVisible
    )

    @JvmField var cameraAverageFps: Observable2<Double> = Observable2.empty()
    /**
     * Starts as one Rectangle.ZERO emission; the windowRect setter replaces it rather than
     * merging.
     */
    @JvmField var windowRect: Observable2<Rectangle> = Observable2.just(Rectangle.ZERO)

    @JvmField var bitmojiLensInteractor: BitmojiLensInteractor = DefaultBitmojiLensInteractor
    @JvmField var interactor: ConfigProvider = DefaultConfigProvider
    @JvmField var lensStatisticsRepository: LensStatisticsRepository = DefaultLensStatisticsRepository
    @JvmField var externalImagesRepository: ExternalImagesRepository = DefaultExternalImagesRepository
    @JvmField var carouselCustomActionRepository: ItemsProvider = DefaultItemsProvider
    @JvmField var lensDownloadStatusProvider: ContentSourceFactory = DefaultContentSourceFactory

    @JvmField var lockedViewStub: Observable2<ViewStub> = Observable2.empty()

    /**
     * These signals start empty and their setters merge, so after hideInfoButtonWhen(a) and
     * hideInfoButtonWhen(b) the field is merge(merge(empty, a), b) and both a and b still count.
     */
    @JvmField var hideLeftSidePlaceholdersWhen: Observable2<Boolean> = Observable2.empty()
    @JvmField var hideOriginalLensWhen: Observable2<Boolean> = Observable2.empty()
    @JvmField var hideInfoButtonWhen: Observable2<Boolean> = Observable2.empty()
    @JvmField var hideLensExplorerEntryPointBadgeWhen: Observable2<Boolean> = Observable2.empty()
    @JvmField var hideBitmojiPopupWhen: Observable2<Boolean> = Observable2.empty()
    @JvmField var showLensExplorerEntryPointWhen: Observable2<Boolean> = Observable2.empty()

    @JvmField var bundledLensesMode: Observable2<m42> = Observable2.empty()

    @JvmField var arCoreAvailability: Observable2<i91> = Observable2.empty()

    @JvmField var lensContentDescriptionProvider: LensContentDescriptionProvider = DefaultLensContentDescriptionProvider

    /**
     * Defaults to ListIdentity; the setter replaces it.
     */
    @JvmField var lensesListTransformer: Observable2<ListTransform> = Observable2.just(ListIdentity)

    @JvmField var lensLocker: SessionProvider2 = DefaultSessionProvider
    @JvmField var lensSocialUnlocker: LocationMarker = DefaultLocationMarker

    /**
     * LinkedHashSet keeps insertion order and drops entries equal to ones already present; the
     * setter adds to this set instead of replacing it.
     */
    @JvmField var attachableBuilderFactories: MutableSet<Factory<AttachContext, AttachableEntry<Attachable, Supplier<Attachable>>>> =
        LinkedHashSet()

    @JvmField var imagePickerEnabled: Observable2<Boolean> = Observable2.just(false)
    @JvmField var stopScrollingWhen: Observable2<Boolean> = Observable2.empty()

    @JvmField var lensCacheEnabled = false
    @JvmField var componentOptionEnabled = false
    /**
     * Null by default; when set, attachToViewStub uses it as is and skips every flag-based
     * transformer choice.
     */
    @JvmField var viewTransformer: StreamTransformer<StateStream, StateStream>? = null

    @JvmField var paddingPx: Observable2<Int> = Observable2.empty()

    /**
     * Three branches of attachToViewStub cast this to DefaultCarouselDownloadStatesSettings, so
     * another implementation throws ClassCastException when one of those branches is taken.
     */
    @JvmField var carouselDownloadStatesSettings: CarouselDownloadStatesSettings = DefaultCarouselDownloadStatesSettings

    infix fun imagePickerEnabled(imagePickerEnabled: Observable2<Boolean>): CarouselBuilder = apply {
        this.imagePickerEnabled = imagePickerEnabled
    }

    infix fun lensesListTransformer(lensesListTransformer: Observable2<ListTransform>): CarouselBuilder = apply {
        this.lensesListTransformer = lensesListTransformer
    }

    infix fun hideLeftSidePlaceholdersWhen(signal: Observable2<Boolean>): CarouselBuilder = apply {
        // Merging keeps every earlier signal, so each call adds a source rather than replacing the
        // last one.
        this.hideLeftSidePlaceholdersWhen = Observable2.merge(this.hideLeftSidePlaceholdersWhen, signal)
    }

    infix fun hideOriginalLensWhen(signal: Observable2<Boolean>): CarouselBuilder = apply {
        this.hideOriginalLensWhen = Observable2.merge(this.hideOriginalLensWhen, signal)
    }

    infix fun hideInfoButtonWhen(signal: Observable2<Boolean>): CarouselBuilder = apply {
        this.hideInfoButtonWhen = Observable2.merge(this.hideInfoButtonWhen, signal)
    }

    infix fun hideLensExplorerEntryPointBadgeWhen(signal: Observable2<Boolean>): CarouselBuilder = apply {
        this.hideLensExplorerEntryPointBadgeWhen = Observable2.merge(this.hideLensExplorerEntryPointBadgeWhen, signal)
    }

    infix fun hideBitmojiPopupWhen(signal: Observable2<Boolean>): CarouselBuilder = apply {
        this.hideBitmojiPopupWhen = Observable2.merge(this.hideBitmojiPopupWhen, signal)
    }

    infix fun showLensExplorerEntryPointWhen(signal: Observable2<Boolean>): CarouselBuilder = apply {
        this.showLensExplorerEntryPointWhen = Observable2.merge(this.showLensExplorerEntryPointWhen, signal)
    }

    /**
     * The boolean is mapped through CloseButtonAppearanceMapper into an appearance value that
     * shares carouselAppearance with hideCarouselWhen's output.
     */
    infix fun hideCloseButtonWhen(signal: Observable2<Boolean>): CarouselBuilder = apply {
        this.carouselAppearance = Observable2.merge(this.carouselAppearance, signal.map(CloseButtonAppearanceMapper))
    }

    infix fun hideCarouselWhen(signal: Observable2<Boolean>): CarouselBuilder = apply {
        this.carouselAppearance = Observable2.merge(this.carouselAppearance, signal.map(CarouselAppearanceMapper))
    }

    infix fun lockedViewStub(lockedViewStub: Observable2<ViewStub>): CarouselBuilder = apply {
        this.lockedViewStub = lockedViewStub
    }

    infix fun stopScrollingWhen(stopScrollingWhen: Observable2<Boolean>): CarouselBuilder = apply {
        this.stopScrollingWhen = stopScrollingWhen
    }

    /**
     * Not infix, unlike most setters; like the "When" setters it merges rather than replaces.
     */
    fun bundledLensesMode(mode: Observable2<m42>): CarouselBuilder = apply {
        bundledLensesMode = Observable2.merge(bundledLensesMode, mode)
    }

    infix fun windowRect(windowRect: Observable2<Rectangle>): CarouselBuilder = apply {
        this.windowRect = windowRect
    }

    infix fun attachableBuilderFactories(
        attachableBuilderFactories: Set<Factory<AttachContext, AttachableEntry<Attachable, Supplier<Attachable>>>>
    ): CarouselBuilder = apply {
        // Adds to the existing set, so earlier factories remain.
        this.attachableBuilderFactories.addAll(attachableBuilderFactories)
    }

    infix fun viewTransformer(viewTransformer: StreamTransformer<StateStream, StateStream>): CarouselBuilder = apply {
        this.viewTransformer = viewTransformer
    }

    infix fun bitmojiLensInteractor(bitmojiLensInteractor: BitmojiLensInteractor): CarouselBuilder = apply {
        this.bitmojiLensInteractor = bitmojiLensInteractor
    }

    infix fun lensDownloadStatusProvider(lensDownloadStatusProvider: ContentSourceFactory): CarouselBuilder = apply {
        this.lensDownloadStatusProvider = lensDownloadStatusProvider
    }

    infix fun lensContentDescriptionProvider(lensContentDescriptionProvider: LensContentDescriptionProvider): CarouselBuilder = apply {
        this.lensContentDescriptionProvider = lensContentDescriptionProvider
    }

    fun lensSocialUnlocker(lensSocialUnlocker: LocationMarker): CarouselBuilder = apply {
        this.lensSocialUnlocker = lensSocialUnlocker
    }

    fun carouselCustomActionRepository(carouselCustomActionRepository: ItemsProvider): CarouselBuilder = apply {
        this.carouselCustomActionRepository = carouselCustomActionRepository
    }

    fun carouselDownloadStatesSettings(carouselDownloadStatesSettings: CarouselDownloadStatesSettings): CarouselBuilder = apply {
        this.carouselDownloadStatesSettings = carouselDownloadStatesSettings
    }

    infix fun externalImagesRepository(externalImagesRepository: ExternalImagesRepository): CarouselBuilder = apply {
        this.externalImagesRepository = externalImagesRepository
    }

    infix fun interactor(interactor: ConfigProvider): CarouselBuilder = apply {
        this.interactor = interactor
    }

    /**
     * With no declared return type, apply still returns this CarouselBuilder.
     */
    infix fun lensLocker(lensLocker: SessionProvider2) = apply {
        this.lensLocker = lensLocker
    }

    infix fun lensStatisticsRepository(lensStatisticsRepository: LensStatisticsRepository) = apply {
        this.lensStatisticsRepository = lensStatisticsRepository
    }

    infix fun paddingPx(paddingPx: Observable2<Int>): CarouselBuilder = apply {
        this.paddingPx = paddingPx
    }

    infix fun arCoreAvailability(arCoreAvailability: Observable2<i91>): CarouselBuilder = apply {
        this.arCoreAvailability = arCoreAvailability
    }

    /**
     * Calling both withDefaultConfig and withLensCollections leaves both flags true;
     * layoutConfiguration comes from the later call, while defaultLayoutEnabled wins the view
     * transformer choice and lensCollectionsEnabled still selects the lens collections config
     * transformer.
     */
    fun withDefaultConfig() = apply {
        layoutConfiguration = CarouselConfig.DEFAULT_LAYOUT
        defaultLayoutEnabled = true
    }

    fun withLensCollections() = apply {
        layoutConfiguration = CarouselConfig.LENS_COLLECTIONS_LAYOUT
        lensCollectionsEnabled = true
    }

    fun cameraAverageFps(value: Observable2<Double>) = apply {
        this.cameraAverageFps = value
    }

    /**
     * Inflates the carousel into the given view stub and exposes the resulting view stream as [model].
     */
    fun attachToViewStub(viewStub: Observable2<ViewStub>): CarouselBuilder = apply {
        // Requires parentComponent to be a CameraComponent whose config is a DefaultConfig;
        // otherwise the casts throw ClassCastException before any stream is built.
        val uiScheduler = ((parentComponent as CameraComponent).getConfig() as DefaultConfig).schedulers(
            parentComponent.getExecutor().named("CarouselBuilder#attachToViewStub")
        )

        // With lens collections on, the config passes through a transformer that reads the first
        // LENS_COLLECTIONS_ENABLED value; otherwise it passes through unchanged.
        val configTransformer = if (lensCollectionsEnabled) {
            LensCollectionsConfigTransformer(
                settingsObserver(parentComponent.getSettings())
                    .observeFirst<Boolean>(ne4.LENS_COLLECTIONS_ENABLED)
            )
        } else {
            IdentityTransformer
        }

        // The stream emits layoutConfiguration as captured now; observeOn comes before switchMap
        // so CarouselViewInflater is applied on the main thread of uiScheduler.
        val viewProvider = Observable2.just(this@CarouselBuilder.layoutConfiguration)
            .compose(configTransformer)
            .observeOn(uiScheduler.mainThread())
            .switchMap(CarouselViewInflater(this@CarouselBuilder, uiScheduler, viewStub))

        // A second scheduler set built the same way, used for the view transformation and
        // subscription threading below.
        val viewUiScheduler = ((parentComponent as CameraComponent).getConfig() as DefaultConfig).schedulers(
            parentComponent.getExecutor().named("CarouselBuilder#attachToViewStub")
        )

        // Priority order: a set viewTransformer, then defaultLayoutEnabled,
        // lensCollectionsEnabled, scaleAnimationEnabled, downloadBadgeEnabled, and finally
        // ZipOnlyTransformer; for example both layout flags true with no viewTransformer gives
        // IdentityTransformer.
        val transformer =
            viewTransformer ?: if (defaultLayoutEnabled) {
                IdentityTransformer
            } else if (lensCollectionsEnabled) {
                LensCollectionsViewTransformer(
                    LensCollectionsStyle,
                    settingsObserver(parentComponent.getSettings())
                        .observeFirst<Boolean>(ne4.LENS_COLLECTIONS_ENABLED),
                    settingsObserver(parentComponent.getSettings())
                        .observeFirst<Boolean>(ne4.CAMERA_CAROUSEL_DREAM_ANIMATION),
                    LensSettingsMarker.ngsEnabled(parentComponent.getSettings())
                )
            } else if (scaleAnimationEnabled) {
                // The scale animation, download badge and fallback branches pass the same three
                // inputs: the first CAMERA_CAROUSEL_DREAM_ANIMATION value, the ngsEnabled stream,
                // and the download states flag taken with first(false).
                CombinedSource(
                    settingsObserver(parentComponent.getSettings())
                        .observeFirst<Boolean>(ne4.CAMERA_CAROUSEL_DREAM_ANIMATION),
                    LensSettingsMarker.ngsEnabled(parentComponent.getSettings()),
                    (carouselDownloadStatesSettings as DefaultCarouselDownloadStatesSettings).enabled().first(false)
                )
            } else if (downloadBadgeEnabled) {
                // Same three inputs as the scale animation branch, passed to TripleZipTransformer.
                TripleZipTransformer(
                    settingsObserver(parentComponent.getSettings())
                        .observeFirst<Boolean>(ne4.CAMERA_CAROUSEL_DREAM_ANIMATION),
                    LensSettingsMarker.ngsEnabled(parentComponent.getSettings()),
                    (carouselDownloadStatesSettings as DefaultCarouselDownloadStatesSettings).enabled().first(false)
                )
            } else {
                // Same three inputs again, passed to ZipOnlyTransformer when no flag or
                // viewTransformer selects a branch.
                ZipOnlyTransformer(
                    settingsObserver(parentComponent.getSettings())
                        .observeFirst<Boolean>(ne4.CAMERA_CAROUSEL_DREAM_ANIMATION),
                    LensSettingsMarker.ngsEnabled(parentComponent.getSettings()),
                    (carouselDownloadStatesSettings as DefaultCarouselDownloadStatesSettings).enabled().first(false)
                )
            }

        // replay(1) with refCount lets subscribers share one upstream subscription and receive the
        // latest emitted view; subscribing, unsubscribing and delivery all happen on
        // viewUiScheduler's main thread.
        this.model = ResolverSource.resolve(
            viewProvider.compose(transformer),
            this@CarouselBuilder.parentComponent.getExecutor()
        )
            .switchMap(CarouselViewTransformer(this@CarouselBuilder, viewUiScheduler))
            .subscribeOn(viewUiScheduler.mainThread())
            .unsubscribeOn(viewUiScheduler.mainThread())
            .replay(1)
            .refCount()
            .observeOn(viewUiScheduler.mainThread())
    }

    /**
     * Arguments are passed in the order CarouselComponent's constructor takes them;
     * downloadBadgeEnabled and viewTransformer are used only in attachToViewStub and are not
     * passed here.
     */
    override fun build(): Any = CarouselComponent(
        parentComponent,
        model,
        layoutConfiguration,
        defaultLayoutEnabled,
        lensCollectionsEnabled,
        scaleAnimationEnabled,
        carouselAppearance,
        cameraAverageFps,
        windowRect,
        bitmojiLensInteractor,
        interactor,
        lensStatisticsRepository,
        externalImagesRepository,
        carouselCustomActionRepository,
        lensDownloadStatusProvider,
        lockedViewStub,
        lensesListTransformer,
        lensLocker,
        lensSocialUnlocker,
        hideLeftSidePlaceholdersWhen,
        imagePickerEnabled,
        carouselDownloadStatesSettings,
        hideOriginalLensWhen,
        hideInfoButtonWhen,
        hideLensExplorerEntryPointBadgeWhen,
        hideBitmojiPopupWhen,
        showLensExplorerEntryPointWhen,
        bundledLensesMode,
        lensCacheEnabled,
        componentOptionEnabled,
        arCoreAvailability,
        lensContentDescriptionProvider,
        paddingPx,
        stopScrollingWhen,
        attachableBuilderFactories
    )

}

/**
 * Observes [key] as a stream of [T] and takes its first value, falling back to the key's default value.
 */
private inline fun <reified T : Any> SettingsObserver.observeFirst(key: ne4): SingleStream<T> {
    // T is reified, so its runtime class can choose which settings observer to call.
    val type = T::class.java
    // Both the primitive and the boxed class are matched, since T::class.java may give either.
    val observable = if (type == Boolean::class.javaPrimitiveType || type == Boolean::class.javaObjectType) {
        observeBoolean(key)
    } else if (type == Int::class.javaObjectType || type == Integer::class.java) {
        observeInt(key)
    } else if (type == Long::class.javaPrimitiveType || type == Long::class.javaObjectType) {
        observeLong(key)
    } else if (type == Float::class.javaPrimitiveType || type == Float::class.javaObjectType) {
        observeFloat(key)
    } else if (type == Double::class.javaPrimitiveType || type == Double::class.javaObjectType) {
        observeDouble(key)
    } else if (type == String::class.java) {
        observeString(key)
    } else if (type == ByteArray::class.java || type == Array<Byte>::class.java) {
        observeBytes(key)
    } else {
        // Any other T fails at call time with IllegalArgumentException before a stream is created.
        throw IllegalArgumentException("Unsupported input type: [$type]")
    }
    // Each value is cast to T through CastFunction; first takes the first emission, and key.h().a,
    // cast to T, is the fallback passed to first.
    return observable.map(CastFunction(type)).first(key.h().a as T)
}
