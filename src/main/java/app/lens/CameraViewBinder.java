package app.lens;

public final class CameraViewBinder implements ObservableSource3 {
  public final Observable2<ValueStream2> viewProvider;
  public final StreamTransformer<BaseState, BaseState> viewModelTransformer;
  public final UseCase useCase;
  public final ThreadedDispatchers qualifiedSchedulers;

  @Override
  public Observable2<Object> getObservable() {
    return ObservableFactory.fromSource(this);
  }

  @Override
  public Disposable getScheduler() {
    CompositeDisposable compositeDisposable = new CompositeDisposable();
    Observable2 outputs = ((UseCaseImpl) useCase).outputs.map(LensSessionStateMapper.INSTANCE)
        .compose(viewModelTransformer);
    Preconditions6.checkExpressionNotNull(outputs,
        "useCase.outputs\n        \u2026ose(viewModelTransformer)");
    com.belrorix.camerakit.internal.jx0 debugTag = com.belrorix.camerakit.internal.jx0.LOOKSERY;
    Observable2 shared = outputs.replay(1).refCount();
    Preconditions6.checkExpressionNotNull(shared,
        "useCase.outputs\n        \u2026)\n            .refCount()");
    Observable2<ValueStream2> viewProvider = this.viewProvider;
    Observable2 ofType = shared.filter(new InstanceFilter4<>(ViewState.class)).cast(ViewState.class);
    Preconditions6.checkResultNotNull(ofType, "ofType(R::class.java)");
    viewProvider.getClass();
    TimedSwitchSource delayedView = new TimedSwitchSource<>(viewProvider, ofType);
    SourcePairing pairing = SourcePairing.INSTANCE;
    Preconditions6.checkExpressionNotNull(delayedView, "delayedView");
    pairing.getClass();
    Preconditions6.checkArgumentNotNull(shared, "source1");
    Preconditions6.checkArgumentNotNull(delayedView, "source2");
    Disposable disposable = Observable2.combineLatest(shared, delayedView, PairCombiner4.INSTANCE)
        .observeOn(qualifiedSchedulers.sharedScheduler()).subscribe(PairForwarder.INSTANCE, Functions.e,
            Functions.c, Functions.d);
    Preconditions6.checkExpressionNotNull(disposable,
        "Observables.combineLates\u2026) -> view.accept(model) }");
    Preconditions6.checkArgumentNotNull(disposable, "$receiver");
    Preconditions6.checkArgumentNotNull(compositeDisposable, "compositeDisposable");
    compositeDisposable.add(disposable);
    return compositeDisposable;
  }

  public CameraViewBinder(
      Observable2<ValueStream2> viewProvider,
      StreamTransformer<BaseState, BaseState> viewModelTransformer,
      UseCase useCase,
      ThreadedDispatchers qualifiedSchedulers
  ) {
    Preconditions6.checkParameterNotNull(viewProvider, "viewProvider");
    Preconditions6.checkParameterNotNull(viewModelTransformer, "viewModelTransformer");
    Preconditions6.checkParameterNotNull(useCase, "useCase");
    Preconditions6.checkParameterNotNull(qualifiedSchedulers, "qualifiedSchedulers");
    this.viewProvider = viewProvider;
    this.viewModelTransformer = viewModelTransformer;
    this.useCase = useCase;
    this.qualifiedSchedulers = qualifiedSchedulers;
  }
}
