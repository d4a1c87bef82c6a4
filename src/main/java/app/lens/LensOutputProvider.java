package app.lens;

public abstract class LensOutputProvider implements ObservableSourceProvider {

  static {
    new Placeholder3();
  }

  @Override
  public Observable2<Object> getObservable() {
    LensLockingComponent component = ((LensLockingComponent) this);
    Object currentInstance = component.deferredCache;
    Object created;
    if (currentInstance instanceof LazyUninitialized) {
      synchronized (currentInstance) {
        currentInstance = component.deferredCache;
        if (currentInstance instanceof LazyUninitialized) {
          Observable2<ResultListener2> viewProvider =
              component.configurationObservable;
          ItemFetcher useCase = component.createUseCase();
          StreamTransformer<AbstractBaseHolder3, AbstractBaseHolder3> viewModelTransformer =
              component.getCameraLifecycleSource();
          AnalyticsHandler analyticsEventHandler =
              ((CoreComponent) component.parentComponent).getStorage();
          ThreadedDispatchers qualifiedSchedulers =
              component.getSchedulers();
          LensListProvider2 lensRepository = component.factory;
          Preconditions6.checkNotNullParameter(viewProvider, "viewProvider");
          Preconditions6.checkNotNullParameter(useCase, "useCase");
          Preconditions6.checkNotNullParameter(viewModelTransformer, "viewModelTransformer");
          Preconditions6.checkNotNullParameter(analyticsEventHandler, "analyticsEventHandler");
          Preconditions6.checkNotNullParameter(qualifiedSchedulers, "qualifiedSchedulers");
          Preconditions6.checkNotNullParameter(lensRepository, "lensRepository");
          created = new CameraScreenPresenter(viewProvider, useCase,
              qualifiedSchedulers, viewModelTransformer, analyticsEventHandler,
              lensRepository);
          component.deferredCache = ScopedProvider.checkRecursiveResult(component.deferredCache,
              created);
          currentInstance = created;
        }
        created = currentInstance;
      }
      currentInstance = created;
    }
    CameraScreenPresenter screen = (CameraScreenPresenter) currentInstance;
    screen.getClass();
    return ObservableFactory.fromSource(screen);
  }

  public abstract ItemFetcher createUseCase();

  @Override
  public Disposable getScheduler() {
    Disposable disposable = this.getObservable().subscribe();
    Preconditions6.checkNotNullExpressionValue(disposable, "observe().subscribe()");
    return disposable;
  }
}
