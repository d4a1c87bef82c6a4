package app.lens;

import com.belrorix.camerakit.internal.zq8;

import java.util.List;

public final class CarouselViewTransformer<T, R> implements Function {

    public final CarouselBuilder host;
    public final QualifiedSchedulers scheduler;

    public CarouselViewTransformer(CarouselBuilder builder, QualifiedSchedulers qualifiedSchedulers) {
        this.host = builder;
        this.scheduler = qualifiedSchedulers;
    }

    @Override
    public final Object apply(Object obj) {
        StateStream stateStream = (StateStream) obj;
        Preconditions6.checkNotNullParameter(stateStream, "view");
        Observable2 observable = Observable2.wrap(stateStream);
        Observable2 states = stateStream.states();
        CameraConfigUnit cameraUnit = ((CameraComponent) this.host.parentComponent).cameraConfigUnit();
        QualifiedSchedulers qualifiedSchedulers = this.scheduler;
        ValueConsumer2<zq8<OriginType, List<OriginType>, List<OriginType>>> feedViewSetup = ((CameraComponent) this.host.parentComponent).downloadConsumer;
        NonNullPredicate2 isVisibleItemsState = NonNullPredicate2.INSTANCE;
        Observable2 filtered = new TakeWhileObservable<>(states, isVisibleItemsState).map(new ClassCaster<>(VisibleItemsChanged.class));
        Preconditions6.checkNotNullExpressionValue(filtered, "this.filter { it is R }.cast(R::class.java)");
        Observable2 modelFields = filtered.doOnEach(new VisibleModelsConsumer<>(cameraUnit), Functions.NOOP_CONSUMER, Functions.EMPTY_TASK, Functions.EMPTY_TASK).map(VisibleModelsMapper.INSTANCE).observeOn(qualifiedSchedulers.provideIo());
        Preconditions6.checkNotNullExpressionValue(modelFields, "filterByType<CarouselVie\u2026Schedulers.computation())");
        com.belrorix.camerakit.internal.jx0 flow = com.belrorix.camerakit.internal.jx0.LOOKSERY;
        Observable2 withConsumer = modelFields.doOnEach(feedViewSetup, Functions.NOOP_CONSUMER, Functions.EMPTY_TASK, Functions.EMPTY_TASK);
        Preconditions6.checkNotNullExpressionValue(withConsumer, "filterByType<CarouselVie\u2026      .doOnNext(consumer)");
        return Observable2.merge(observable, ObservableAdapters.toSource(withConsumer), Observable2.defer(new SourceEmitter<>(stateStream)).subscribeOn(this.scheduler.provideDefault()));
    }
}
