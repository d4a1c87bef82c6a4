package app.lens;

public final class CarouselTransformer<Upstream, Downstream> implements StreamTransformer<CarouselEvent, CarouselEvent> {
    public final Observable observable;
    public final SessionProvider2 sessionProvider;
    public final CameraCallback cameraCallback;
    public final com.belrorix.camerakit.internal.hx0 feature;

    public CarouselTransformer(
            Observable eventsObservable,
            Observable originsObservable,
            Marker27 marker27,
            Observable analyticsUseCaseObservable,
            boolean primaryEnabled,
            boolean secondaryEnabled,
            Observable stateObservable,
            boolean isFavoritesEnabled,
            boolean isRecentPinnedFavoradesEnabled,
            Storage storage,
            Observable policyObservable,
            Observable generalAppearanceObservable,
            Observable booleanObservable,
            Observable storyEvents,
            LensListProvider2 lensListProvider2,
            ContentSourceFactory contentSourceFactory,
            AnalyticsEventHandler analyticsEventHandler,
            Observable stateActionsObservable,
            boolean isSplitPrivateFeedSupported,
            Observable appSettingsObservable,
            SessionProvider2 sessionProvider,
            CameraCallback cameraCallback,
            com.belrorix.camerakit.internal.hx0 feature,
            Observable resolver
    ) {
        this.observable = eventsObservable;
        this.sessionProvider = sessionProvider;
        this.cameraCallback = cameraCallback;
        this.feature = feature;
    }

    @Override
    public final ObservableSource2<CarouselEvent> transform(Observable<CarouselEvent> upstream) {
        Preconditions6.checkNotNullParameter(upstream, "upstream");
        return this.observable.x0(new CarouselLensTransformer<>(this, upstream));
    }
}
