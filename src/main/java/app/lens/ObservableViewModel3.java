package app.lens;

public abstract class ObservableViewModel3
    implements LensSource {
  static {
    new EmptyHolder24();
  }

  /** Subscribes to the observed views and returns the subscription. */
  @Override
  public Disposable getScheduler() {
	  Disposable disposable;
	  disposable = getObservable().subscribe();
	  Preconditions6.checkNotNullExpressionValue(disposable, "observe().subscribe()");
	  return disposable;
  }

  public abstract MediaSource2 getUseCase();

  // Double-checked lazy creation of the presenter backing the observed stream.
  @Override
  public Observable<Object> getObservable() {
    final ObservableViewModelImpl component = (ObservableViewModelImpl) this;
    Object localInstance = component.presenter;
    if (localInstance instanceof LazyUninitialized) {
      synchronized (localInstance) {
        localInstance = component.presenter;
        if (localInstance instanceof LazyUninitialized) {
          final Observable<ViewModel> viewProvider = component.viewProvider;
          final StateTransformer<RenderState, RenderState> viewModelTransformer =
              component.getViewModelTransformer();
          final MediaSource2 useCase = component.getUseCase();
          final QualifiedSchedulers qualifiedSchedulers = component.getQualifiedSchedulers();
          Preconditions6.checkNotNullParameter(viewProvider, "viewProvider");
          Preconditions6.checkNotNullParameter(viewModelTransformer, "viewModelTransformer");
          Preconditions6.checkNotNullParameter(useCase, "useCase");
          Preconditions6.checkNotNullParameter(qualifiedSchedulers, "qualifiedSchedulers");
          final ViewModelPresenter presenter =
              new ViewModelPresenter(viewProvider, useCase, viewModelTransformer, qualifiedSchedulers);
          component.presenter = ScopedProvider.checkRecursiveResult(component.presenter, presenter);
          localInstance = presenter;
        }
      }
    }
    final ViewModelPresenter presenter = (ViewModelPresenter) localInstance;
    return ObservableFactory.fromSource(presenter);
  }

}
