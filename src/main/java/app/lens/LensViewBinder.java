package app.lens;

import com.belrorix.camerakit.internal.jx0;

/**
 * This is the view binder that connects the use case to the view.
 *
 * @property view the view object to write to
 * @property useCase the use case whose outputs are mapped to view models
 * @property viewModelTransformer transformer applied to the view models
 * @property qualifiedSchedulers the qualified schedulers object to assist with thread management
 */
public final class LensViewBinder implements ViewBinding {

  public final Observable<SourceProvider2> view;

  public final LensTransformer useCase;

  public final StreamTransformer<AbstractSessionRequest, AbstractSessionRequest>
      viewModelTransformer;

  public final QualifiedSchedulers qualifiedSchedulers;

  public LensViewBinder(
      Observable<SourceProvider2> view,
      LensTransformer useCase,
      StreamTransformer<AbstractSessionRequest, AbstractSessionRequest> viewModelTransformer,
      QualifiedSchedulers qualifiedSchedulers) {
    Preconditions6.checkNotNullParameter(view, "view");
    Preconditions6.checkNotNullParameter(useCase, "useCase");
    Preconditions6.checkNotNullParameter(viewModelTransformer, "viewModelTransformer");
    Preconditions6.checkNotNullParameter(qualifiedSchedulers, "qualifiedSchedulers");
    this.view = view;
    this.useCase = useCase;
    this.viewModelTransformer = viewModelTransformer;
    this.qualifiedSchedulers = qualifiedSchedulers;
  }

  @Override
  public Observable<Object> getObservable() {
    return ObservableFactory.fromSource(this);
  }

  @Override
  public Disposable getScheduler() {
    Observable outputs = ((ActionStore3) useCase).getState();
    jx0 tag = jx0.LOOKSERY;
    Observable distinctModels =
        outputs.map(ResultMapper10.INSTANCE).compose(viewModelTransformer).distinctUntilChanged();
    Preconditions6.checkNotNullExpressionValue(
        distinctModels, "useCase.outputs\n        \u2026  .distinctUntilChanged()");
    Observable viewModels = distinctModels.share();
    Observable delayedView = view.delayUntil(viewModels.filter(NonXiEventFilter.INSTANCE));
    Preconditions6.checkNotNullExpressionValue(delayedView, "delayedView");
    Preconditions6.checkNotNullExpressionValue(viewModels, "viewModels");

    Disposable disposable =
        StreamOperators.pairLatest(delayedView, viewModels)
            .observeOn(qualifiedSchedulers.mainScheduler())
            .subscribe(
                PairConsumer9.INSTANCE,
                Functions.ERROR_CONSUMER,
                Functions.EMPTY_TASK,
                Functions.NOOP_CONSUMER);
    Preconditions6.checkNotNullExpressionValue(
        disposable, "pairLatest(delayedView, \u2026) -> view.accept(model) }");
    return disposable;
  }
}
