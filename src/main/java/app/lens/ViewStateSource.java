package app.lens;

public abstract class ViewStateSource implements LensSource {

  static {
    new SourceDefaults();
  }

  @Override
  public Observable2<Object> observe() {
    final ViewStateSourceImpl source = (ViewStateSourceImpl) this;
    Object presenter = source.presenter;
    // Creates the presenter once, with double-checked locking.
    if (presenter instanceof UninitializedMarker) {
      synchronized (presenter) {
        Object current = source.presenter;
        if (current instanceof UninitializedMarker) {
          final Observable2<LensView> viewProvider = source.viewProvider;
          final PreviewUseCase useCase = source.getUseCase();
          final StreamTransformer<PreviewViewModel, PreviewViewModel> viewModelTransformer =
              source.getViewModelTransformer();
          final QualifiedSchedulers qualifiedSchedulers = source.getQualifiedSchedulers();
          final LensPreviewPresenter created =
              new LensPreviewPresenter(viewProvider, useCase, viewModelTransformer, qualifiedSchedulers);
          source.presenter = LazyChecks.reentrantCheck(source.presenter, created);
          current = created;
        }
        presenter = current;
      }
    }
    final LensPreviewPresenter lensPreviewPresenter = (LensPreviewPresenter) presenter;
    return PresenterObservables.from(lensPreviewPresenter);
  }

  @Override
  public Disposable getScheduler() {
    Disposable disposable = observe().subscribe();
    return disposable;
  }
}
