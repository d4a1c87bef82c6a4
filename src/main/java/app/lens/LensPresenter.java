package app.lens;

/**
 * Presenter that passes model changes to the provided view. Input actions performed within
 * the view are passed to the provided [useCase].
 */
public final class LensPresenter implements LensUpdateListener {

  public final Observable2<ItemListener> view;
  public final LensUseCase useCase;
  public final QualifiedSchedulers qualifiedSchedulers;

  public LensPresenter(Observable2<ItemListener> view, LensUseCase useCase, QualifiedSchedulers qualifiedSchedulers) {
    Preconditions6.checkNotNullParameter(view, "view");
    Preconditions6.checkNotNullParameter(useCase, "useCase");
    Preconditions6.checkNotNullParameter(qualifiedSchedulers, "qualifiedSchedulers");
    this.view = view;
    this.useCase = useCase;
    this.qualifiedSchedulers = qualifiedSchedulers;
  }

  @Override
  public Observable2<Object> getObservable() {
    return ObservableFactory.fromSource(this);
  }

  @Override
  public Disposable getScheduler() {
    {
      CompositeDisposable composite = new CompositeDisposable();
      Observable2 viewModel = ((LensActionStream) useCase)
        .state()
        .map(CommandMapper.INSTANCE)
        .share();

      Observable2 delayedView = (view.delaySubscription(viewModel.filter(NonLoEventFilter.INSTANCE)) );
      Disposable absoluteTimerSubscription =
        delayedView
          .observeOn(qualifiedSchedulers.sharedScheduler())
          .switchMap(ViewActionsSelector.INSTANCE)
          .map(ActionInputMapper.INSTANCE)
          .subscribe(
            ((LensActionStream) useCase).actions(),
            Functions.ERROR_CONSUMER,
            Functions.EMPTY_TASK,
            Functions.NOOP_CONSUMER);

      Preconditions6.checkNotNullExpressionValue(absoluteTimerSubscription, "delayedView\n            \u2026subscribe(useCase.inputs)");

      Preconditions6.checkParameterIsNotNull(composite, "$receiver");
      Preconditions6.checkParameterIsNotNull(absoluteTimerSubscription, "disposable");
      composite.add(absoluteTimerSubscription);

      Preconditions6.checkNotNullExpressionValue(delayedView, "delayedView");
      Preconditions6.checkNotNullExpressionValue(viewModel, "viewModel");
      Disposable disposable =
              ObservablePairs.pairLatest(delayedView, viewModel)
                      .observeOn(qualifiedSchedulers.sharedScheduler())
                      .subscribe(
                              ViewModelBinder.INSTANCE,
                              Functions.ERROR_CONSUMER,
                              Functions.EMPTY_TASK,
                              Functions.NOOP_CONSUMER
                      );

      Preconditions6.checkNotNullExpressionValue(disposable, "pairLatest(delayedView, \u2026) -> view.accept(model) }");

      Preconditions6.checkParameterIsNotNull(composite, "$receiver");
      Preconditions6.checkParameterIsNotNull(disposable, "disposable");
      composite.add(disposable);

      return composite;
    }
  }
}
