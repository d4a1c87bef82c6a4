/*
 * Builds three pieces of the lens carousel, each from the streams and repositories the caller
 * passes in. The first composes a fixed chain of event transformers, the second picks a shared
 * supplier or builds one gated on two configuration flags, and the third produces a shared stream
 * of asynchronously inflated tooltip views. The object keeps no state of its own, so the three
 * functions can be called in any order.
 */
package app.lens

import android.content.Context
import android.view.ViewGroup
import com.belrorix.camerakit.internal.em3
import com.belrorix.camerakit.internal.ne4
import com.belrorix.camerakit.internal.qm3
import com.belrorix.camerakit.internal.t74
import com.belrorix.camerakit.k_2
import com.belrorix.camerakit.l_2
import inflater.AsyncInflater

object LensCarouselFactory {

    fun createLensTransformer(
        cameraLifecycle: Observable2<CameraLifecycle>,
        windowRect: Observable2<Rectangle>,
        hideWhen: Observable2<Boolean>,
        configurationRepository: ConfigurationRepository,
        lensStatisticsRepository: Marker27,
        userDataRepository: ResultCallback9,
        analyticsEventHandler: AnalyticsEventHandler,
        clock: Clock2
    ): EventTransformer<LensEvent3, LensEvent3> {
        // The order of additions below is the order of the array handed to composeTransformers, so
        // moving an entry changes where it sits in the composed chain.
        val transformers = mutableListOf<EventTransformer<LensEvent3, LensEvent3>>()
        // Passed on as a stream, not as a resolved value, so the filter sees later changes to the
        // flag.
        val holidayLensButtonEnabled = ResolverFactory.createFrom(configurationRepository)
            .getBoolean(ne4.LENSES_HOLIDAY_LENS_BUTTON_ENABLED)
        // User data changes start from an empty stream
        val userDataChanges = EmptyObservable3.EMPTY
            .map(UserIdMapper.instance)
            .distinctUntilChanged()
        // The filter is the only transformer that also receives the clock and the user data
        // stream.
        transformers.add(
            CameraLifecycleFilter(
                em3.m,
                holidayLensButtonEnabled,
                userDataChanges,
                cameraLifecycle,
                clock
            )
        )
        transformers.add(
            LensStatsTransformer(
                lensStatisticsRepository,
                cameraLifecycle,
                analyticsEventHandler
            )
        )
        transformers.add(
            LifecycleSwitcher(
                cameraLifecycle
            )
        )
        transformers.add(
            HideWhenTransformer(
                hideWhen
            )
        )
        transformers.add(
            AnalyticsTransformer(
                analyticsEventHandler
            )
        )
        // The window rectangle stream is wrapped as the last entry of the chain.
        transformers.add(
            TransformerUtils.valueTransformer(
                windowRect
            )
        )
        // The list is spread into the vararg, so composeTransformers receives all six
        // transformers.
        return TransformerUtils.composeTransformers(*transformers.toTypedArray())
    }

    fun createCarouselSupplier(
        component: BaseLensPresenter,
        windowRect: Observable2<Rectangle>,
        viewGroupProvider: Observable2<ViewGroup>,
        configurationRepository: ConfigurationRepository,
        useSharedLayout: Boolean
    ): ComponentSupplier<out LensSource> {
        // With a shared layout the shared supplier is returned at once, and no configuration flags
        // are read.
        if (useSharedLayout) {
            return SharedHolder2.shared
        }
        // Both flags are read from the same scoped view of the repository.
        val dataSignal = configurationRepository.forScope(EmptyOverlayState.instance)
        // combineLatest waits until each flag has emitted once, then re-emits through FlagCombiner
        // whenever either flag changes.
        val dataSource: Observable2<Boolean> =
            Observable2.combineLatest(dataSignal.getBoolean(ne4.CAMERA_LENSES_ACTIVATED),
                dataSignal.getBoolean(ne4.LENSES_ONBOARDING_TOOLTIP_ENABLED), FlagCombiner())
        // Every flag and stream here is handed to qm3 as it arrives, before it is wrapped by t74.
        val sourceProvider = qm3(
            useSharedLayout,
            configurationRepository,
            component,
            windowRect,
            viewGroupProvider
        )
        // The supplier pairs the combined flag stream with the wrapped provider.
        return ViewStateSource2(dataSource, t74(sourceProvider))
    }

    fun createTooltipViews(
        viewProvider: Observable2<ViewGroup>,
        qualifiedSchedulers: QualifiedSchedulers,
        asyncLayoutInflaterFactory: ParamFunction<Context, AsyncInflater>,
        configurationRepository: ConfigurationRepository
    ): Observable2<TooltipConsumer> {
        // Subscription and delivery both run on the default scheduler. FacesTransformer is given
        // the NGS flag computed by NgsFlags. replay(1).refCount() lets all subscribers share one
        // upstream: a late subscriber gets the latest consumer at once, and the chain is disposed
        // when the last subscriber leaves and rebuilt on the next subscribe.
        return ViewObservables.bindView(k_2.n0, viewProvider)
            .compose(
                ViewObservables.createAsyncViewStub(
                    l_2.I, 
                    TooltipConsumer::class.java, 
                    true, 
                    asyncLayoutInflaterFactory,
                    false,
                    true,
                    false
                )
            )
            .subscribeOn(
                qualifiedSchedulers.defaultScheduler()
            ).observeOn(
                qualifiedSchedulers.defaultScheduler()
            )
            .compose(FacesTransformer(NgsFlags.ngsEnabledOrDefault(
                configurationRepository), qualifiedSchedulers)
            )
            .replay(1)
            .refCount()
    }
}
