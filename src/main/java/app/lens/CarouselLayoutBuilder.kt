/*
 * Collects carousel settings (flag streams, item suppliers, a visibility source and a lens-size
 * layout configuration) and hands them to a concrete DefaultCarouselLayoutBuilder. The layout
 * helpers each copy the current configuration with one size changed and pass it to
 * withLayoutConfiguration, which keeps this builder's field and the concrete builder's
 * layoutConfig equal. configureCarouselAnimation reads the parent's storage, so a LensComponent
 * parent must be set first. attachComponent does that: it binds to the parent, builds an async
 * inflater factory from the parent's context, and copies the collected values onto the bound
 * builder, resetting the rest to fixed defaults.
 */
package app.lens

import android.content.Context
import com.belrorix.camerakit.internal.h11
import com.belrorix.camerakit.internal.i11
import com.belrorix.camerakit.internal.ne4
import com.belrorix.camerakit.k_2
import com.belrorix.camerakit.o
import m.AsyncInflater

abstract class CarouselLayoutBuilder :
    ChildComponentFactory<CameraControllerBase, ParentComponent, CarouselLayoutBuilder>() {

    lateinit var layoutInflaterFactory: ContextFactory<Context, AsyncInflater>
    /**
     * Each flag defaults to a stream that emits false once, so a flag left unset reads as
     * disabled.
     */
    var dataEnabled: Observable2<Boolean> = Observable2.just(false)
    var shadowEnabled: Observable2<Boolean> = Observable2.just(false)
    var badgeEnabled: Observable2<Boolean> = Observable2.just(false)
    var loopEnabled: Observable2<Boolean> = Observable2.just(false)
    var snapEnabled: Observable2<Boolean> = Observable2.just(false)
    var focusEnabled: Observable2<Boolean> = Observable2.just(false)
    var trackingEnabled: Observable2<Boolean> = Observable2.just(false)
    var downloadEnabled: Observable2<Boolean> = Observable2.just(false)
    var previewEnabled: Observable2<Boolean> = Observable2.just(false)
    var hintEnabled: Observable2<Boolean> = Observable2.just(false)
    var stateSignal: Observable2<UnitValue> = EmptyObservable3.INSTANCE
    var items: MutableList<ItemSupplier<out ObservableSourceProvider>> = ArrayList()
    val itemsByType:
            MutableMap<BaseState3, MutableList<ViewStubBuilder<out ObservableSourceProvider, out ItemSupplier<out ObservableSourceProvider>>>> =
        LinkedHashMap()
    var visibilityState: DownloadStateSource = DisabledFlagProvider.INSTANCE
    var layoutConfiguration: LayoutConfiguration2 = LayoutConfiguration2.helper.defaults()

    /**
     * Widens the large lens size, then builds a ThrottledZipper from two single-value signals and
     * the given limits. This builder must be a DefaultCarouselLayoutBuilder and visibilityState a
     * DisabledFlagProvider, or the casts throw ClassCastException.
     */
    fun configureCarouselAnimation(
        maxSpeed: Int?,
        maxOffsetX: Int?,
        maxOffsetY: Int?,
        roll: Int?,
        yaw: Int?,
        rollReversed: Boolean,
        yawReversed: Boolean
    ) = apply {
        // Copies the current configuration, so sizes set earlier are kept and only largeLensSize
        // changes.
        withLayoutConfiguration(
            layoutConfiguration.copy(
                largeLensSize = k_2.w0
            )
        )
        val feature = ne4.CAMERA_CAROUSEL_DREAM_ANIMATION
        // First emitted value of the feature flag, falling back to its default.
        val scaleAnimationEnabledSignal = featureStore((requireParent() as LensComponent).storage)
            .observeBoolean(feature)
            .cast(Boolean::class.javaObjectType)
            .first(feature.h().a as Boolean)
        // Only the first download state is used; if the source emits none, false is used.
        val downloadStatusOnBadgeEnabledSignal =
            (visibilityState as DisabledFlagProvider).downloadStates().first(false)
        val target = this as DefaultCarouselLayoutBuilder
        target.throttledZipper = ThrottledZipper(
            scaleAnimationEnabledSignal,
            downloadStatusOnBadgeEnabledSignal,
            maxSpeed,
            maxOffsetX,
            maxOffsetY,
            roll,
            yaw,
            rollReversed
        )
        // Both reversal flags are also stored on the concrete builder, while only rollReversed
        // goes into the zipper.
        target.replaceOnDragState = rollReversed
        target.previewState = yawReversed
    }

    /**
     * Both fields must change together: the concrete builder reads layoutConfig, while the copy
     * helpers read layoutConfiguration.
     */
    fun withLayoutConfiguration(layoutConfiguration: LayoutConfiguration2): CarouselLayoutBuilder {
        this.layoutConfiguration = layoutConfiguration
        (this as DefaultCarouselLayoutBuilder).layoutConfig = layoutConfiguration
        return this
    }

    /**
     * Helpers can be chained, for example applyCompactLayout().applyWideLayout() changes both
     * smallLensSize and mediumLensSize, because each copies the configuration left by the previous
     * call.
     */
    fun applyCompactLayout() = apply {
        withLayoutConfiguration(
            layoutConfiguration.copy(
                smallLensSize = k_2.U0
            )
        )
    }

    fun applyWideLayout() = apply {
        withLayoutConfiguration(
            layoutConfiguration.copy(
                mediumLensSize = k_2.e1
            )
        )
    }

    open fun attachComponent(parentComponent: ParentComponent): CarouselLayoutBuilder {
        parent = parentComponent
        val builder = bind(parentComponent)
        // The parent must be a LensComponent, or this cast throws before any values are copied.
        val context = (parentComponent as LensComponent).context
        val asyncLayoutInflaterFactory = i11(LazyFactory.of(h11(o.b, context)))
        // The same factory instance is set as both layoutInflaterFactory and viewFactory.
        builder.layoutInflaterFactory = asyncLayoutInflaterFactory
        // The concrete builder receives the values collected on this one.
        (builder as DefaultCarouselLayoutBuilder).apply {
            viewFactory = asyncLayoutInflaterFactory
            layoutConfig = layoutConfiguration
            dataEnabledSignal = dataEnabled
            shadowEnabledSignal = shadowEnabled
            badgeEnabledSignal = badgeEnabled
            loopEnabledSignal = loopEnabled
            snapEnabledSignal = snapEnabled
            focusEnabledSignal = focusEnabled
            lensStateSignal = stateSignal
            trackingEnabledSignal = trackingEnabled
            downloadEnabledSignal = downloadEnabled
            previewEnabledSignal = previewEnabled
            itemProviders = items
            itemProvidersByType = itemsByType
            // From here on, nothing is taken from this builder. Signals become empty or
            // just(false) and state flags become false. This overwrites earlier values on the
            // bound builder, including the reversal flags from configureCarouselAnimation if bind
            // returned this same builder.
            snapTargetSignal = EmptyObservable3.INSTANCE
            downloadStatusSignal = Observable2.just(false)
            overlayEnabledSignal = Observable2.just(false)
            visibleState = false
            replaceOnDragState = false
            previewState = false
            interpolationEnabled = false
            selectedPositionSignal = EmptyObservable3.INSTANCE
            isCenterViewDown = Observable2.just(false)
            focusedLensesMinSignal = EmptyObservable3.INSTANCE
            unfocusedLensesMaxSignal = EmptyObservable3.INSTANCE
            currentSelectedPosition = NoOpConsumer3.INSTANCE
            inViewPortSignal = EmptyObservable3.INSTANCE
            downloadStateSource = visibilityState
        }
        return builder
    }
}
