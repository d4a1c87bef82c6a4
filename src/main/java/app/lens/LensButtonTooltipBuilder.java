/*
 * Builds the tooltip view stream for a lens button from a stream of view stubs and stores it on
 * the builder. attachToViewStub reads schedulers, feature, context and the ngsEnabled value from
 * the dependency graph. It inflates LensButtonTooltipView from each stub, maps the flag through a
 * StreamGate over that stream, and flattens the result. It then saves the stream as viewStream and
 * returns this, so calls can be chained.
 */
package app.lens;

import android.view.ViewStub;

public abstract class LensButtonTooltipBuilder
        extends ComponentBuilder<TooltipComponent, TooltipDependencies, LensButtonTooltipBuilder> {
    public final LensButtonTooltipBuilder attachToViewStub(EventStream<ViewStub> viewStub) {
        SchedulersProvider schedulersProvider =
                ((LensComponentGraph) ((TooltipDependenciesImpl) (TooltipDependencies) dependencies()).graph).schedulers();
        com.belrorix.camerakit.internal.hx0 feature =
                ((LensComponentGraph) ((TooltipDependenciesImpl) (TooltipDependencies) dependencies()).graph).feature();
        FeatureSchedulers schedulers = ((DefaultSchedulersProvider) schedulersProvider).forFeature(feature,
                "LensButtonTooltipComponent.Builder#attachToViewStub");
        // observeOn and subscribeOn both use the same ui() scheduler, so inflation and delivery
        // happen on that one scheduler.
        EventStream upstream = viewStub.compose(ViewObservables.fromViewStub(com.belrorix.camerakit.l_2.J,
                LensButtonTooltipView.class, true,
                ((LensComponentGraph) ((TooltipDependenciesImpl) (TooltipDependencies) dependencies()).graph).context,
                false, true, false)).observeOn(schedulers.ui()).subscribeOn(schedulers.ui());
        FlagSource ngsEnabledSignal = FlagSources.of(
                ((LensComponentGraph) ((TooltipDependenciesImpl) (TooltipDependencies) dependencies()).graph).ngsEnabled());
        // Shares a single inflated view among subscribers while it is in use.
        EventStream tooltipViews = EventStream.wrap(ngsEnabledSignal.map(new StreamGate<>(upstream))
                .flatMapToStream(StreamFlattener.INSTANCE)).replay(1).refCount();
        ((LensButtonTooltipBuilderImpl) this).viewStream = tooltipViews;
        return this;
    }
}
