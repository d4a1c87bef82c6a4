package app.lens;

public abstract class AbstractCarouselPresenter implements Lifecycle2, LensEventMarker4, ComponentProvider, LensCallback, LensSource {

    public abstract OutputTransformer getCarouselSource();

    public abstract ThreadedDispatchers getScheduler3();

    @Override public Observable2<Object> getObservable() {
        CarouselComponent component = (CarouselComponent) this;
        Object presenter = component.carouselPresenter;
        // The presenter is created once, replacing its placeholder under a lock.
        if (presenter instanceof UninitializedMarker) {
            synchronized (presenter) {
                Object current = component.carouselPresenter;
                if (current instanceof UninitializedMarker) {
                    current = CarouselPresenterFactory.create(component.context, component.getCarouselSource(),
                            component.selection(), ((ParentComponent) component.parent).lensRepository(),
                            ((ParentComponent) component.parent).schedulers(), ((ParentComponent) component.parent).logger(),
                            component.configuration, component.itemMapper, component.defaults, component.itemFactory,
                            component.actionHandler, component.hintProvider, component.tooltipProvider,
                            component.eventTracker);
                    component.carouselPresenter = ScopedInstances.reentrantCheck(component.carouselPresenter, current);
                }
                presenter = current;
            }
        }
        DefaultCarouselPresenter carouselPresenter = (DefaultCarouselPresenter) presenter;
        Observable2 merge = Observable2.merge(ObservableFactory.fromSource(carouselPresenter), Observable2.fromCallable(new CarouselStateCallable<>(this)).observeOn(getScheduler3().provideIo()));
        Preconditions6.checkExpressionValueIsNotNull(merge, "carouselPresenter.observ\u2026tion())\n                )");
        return merge;
    }

    @Override public Disposable getScheduler() {
        Disposable subscribe = getObservable().subscribe();
        Preconditions6.checkExpressionValueIsNotNull(subscribe, "observe().subscribe()");
        return subscribe;
    }
}
