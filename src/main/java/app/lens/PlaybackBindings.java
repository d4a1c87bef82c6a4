package app.lens;

import com.belrorix.camerakit.LayoutResourceIds;
import com.belrorix.camerakit.internal.LazySupplier;
import com.belrorix.camerakit.internal.PlaybackViewSupplier;

public final class PlaybackBindings {
    static {
        new PlaybackBindings();
    }

    public static final ViewStateProvider<? extends PlaybackViewModel> bind(LensComponent4 component, ModelMapper useCase, EventStream<EventConsumer4> viewProvider, ValueSubject<Float> playbackPositionSubject) {
        Preconditions6.checkParameterNotNull(component, "component");
        Preconditions6.checkParameterNotNull(useCase, "useCase");
        Preconditions6.checkParameterNotNull(viewProvider, "viewProvider");
        Preconditions6.checkParameterNotNull(playbackPositionSubject, "playbackPositionSubject");
        Preconditions6.checkParameterNotNull(component, "parentComponent");
        PlaybackComponentBuilder builder = new PlaybackComponentBuilder();
        builder.parentComponent = component;
        ComponentBuilder parentBuilder = (ComponentBuilder) builder.parent(component);
        EventStream empty = EmptyObservable3.INSTANCE;
        Preconditions6.checkExpressionNotNull(empty, "Observable.empty()");
        PlaybackComponentBuilder componentBuilder = (PlaybackComponentBuilder) parentBuilder;
        componentBuilder.events = empty;
        ComponentBuilder viewComponent = componentBuilder.view(AsyncViews.bindView(LayoutResourceIds.PLAYBACK_VIEW, viewProvider));
        EventStream<UseCaseOutput> outputs = useCase.getOutputs();
        RetryableResultPredicate predicate = RetryableResultPredicate.INSTANCE;
        outputs.getClass();
        EventStream isActive = new TakeWhileObservable<>(outputs, predicate).map(PlaybackStateMapper.INSTANCE).distinctUntilChanged();
        Preconditions6.checkExpressionNotNull(isActive, "useCase.outputs\n        \u2026  .distinctUntilChanged()");
        PlaybackViewSupplier viewSupplier = new PlaybackViewSupplier(useCase, viewComponent, playbackPositionSubject);
        Preconditions6.checkParameterNotNull(isActive, "switch");
        Preconditions6.checkParameterNotNull(viewSupplier, "supplier");
        LazySupplier supplier = new LazySupplier(viewSupplier);
        Preconditions6.checkParameterNotNull(isActive, "switch");
        Preconditions6.checkParameterNotNull(supplier, "supplier");
        return new ViewStateSource2<>(isActive, supplier);
    }
}
