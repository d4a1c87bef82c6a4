package app.lens;

public final class LensStatsTransformer implements StreamTransformer<LensEvent3, LensEvent3> {
  public final Marker27 lensStatisticsRepository;
  public final Observable<CameraLifecycleEvent> cameraLifecycle;
  public final AnalyticsEventHandler analyticsEventHandler;

  @Override
  public ObservableSource2 transform(Observable upstream) {
    Preconditions6.checkNotNullParameter(upstream, "upstream");
    Observable observable = upstream.switchMap(new ViewModelMapper<>(this));
    Preconditions6.checkNotNullExpressionValue(observable, "upstream.switchMap { vie\u2026iewModel)\n        }\n    }");
    return observable;
  }

  public LensStatsTransformer(Marker27 lensStatisticsRepository, Observable<CameraLifecycleEvent> cameraLifecycle,
      AnalyticsEventHandler analyticsEventHandler) {
    Preconditions6.checkNotNullParameter(lensStatisticsRepository, "lensStatisticsRepository");
    Preconditions6.checkNotNullParameter(cameraLifecycle, "cameraLifecycle");
    Preconditions6.checkNotNullParameter(analyticsEventHandler, "analyticsEventHandler");
    this.lensStatisticsRepository = lensStatisticsRepository;
    this.cameraLifecycle = cameraLifecycle;
    this.analyticsEventHandler = analyticsEventHandler;
  }
}
