package app.lens;

public final class LensPresenter2 implements LensHintView {
   public final Observable2<LensEventConsumer2> view;
   public final AnalyticsEventHandler analyticsEventHandler;
   public final LensUseCase useCase;
   public final LensListProvider2 lensRepository;
   public final QualifiedSchedulers qualifiedSchedulers;
   public final StreamTransformer<DefaultBase2, DefaultBase2> viewModelTransformer;

   @Override
   public Observable2<Object> getObservable() {
      return ObservableFactory.fromSource(this);
   }

   @Override
   public Disposable getScheduler() {
      DisposableBag bag = new DisposableBag();
      Observable2 observable0 = ((StreamUseCase)this.useCase).outputs().map(EventToActionMapper2.INSTANCE).compose(this.viewModelTransformer).startWith(IdleState18.INSTANCE).distinctUntilChanged();
      Preconditions6.checkNotNullExpressionValue(observable0, "useCase.outputs\n        \u2026  .distinctUntilChanged()");
      Observable2 observable1 = this.view.observeOn(this.qualifiedSchedulers.mainThread()).switchMap(LockedButtonValueMapper.INSTANCE);
      Preconditions6.checkNotNullExpressionValue(observable1, "view\n                .ob\u2026 .switchMap { it.events }");
      InstancePredicate instancePredicate0 = InstancePredicate.INSTANCE;
      Observable2 observable2 = new TakeWhileObservable<>(observable1, instancePredicate0).map(new ClassCaster<>(UnlockClickedEvent.class));
      Preconditions6.checkNotNullExpressionValue(observable2, "this.filter { it is R }.cast(R::class.java)");
      Disposable disposable0 = observable2.flatMap(new PayloadMapper3<>(this)).map(new CaptureButtonEventMapper<>(this)).subscribe(((StreamUseCase)this.useCase).inputs);
      Preconditions6.checkNotNullExpressionValue(disposable0, "view\n                .ob\u2026subscribe(useCase.inputs)");
      Preconditions6.checkParameterIsNotNull(bag, "$receiver");
      Preconditions6.checkParameterIsNotNull(disposable0, "disposable");
      bag.add(disposable0);
      Disposable disposable1 = PairStreams.pairLatest(this.view, observable0).observeOn(this.qualifiedSchedulers.mainThread()).subscribe(ModelToViewConsumer.INSTANCE, Functions.ERROR_CONSUMER, Functions.EMPTY_TASK, Functions.NOOP_CONSUMER);
      Preconditions6.checkNotNullExpressionValue(disposable1, "pairLatest(view, viewMod\u2026) -> view.accept(model) }");
      Preconditions6.checkParameterIsNotNull(bag, "$receiver");
      Preconditions6.checkParameterIsNotNull(disposable1, "disposable");
      bag.add(disposable1);
      return bag;
   }

   public LensPresenter2(Observable2<LensEventConsumer2> observable2, LensUseCase lensUseCase0, QualifiedSchedulers qualifiedSchedulers0, StreamTransformer<DefaultBase2, DefaultBase2> streamTransformer0, AnalyticsEventHandler analyticsEventHandler0, LensListProvider2 lensListProvider20) {
      super();
      Preconditions6.checkNotNullParameter(observable2, "view");
      Preconditions6.checkNotNullParameter(lensUseCase0, "useCase");
      Preconditions6.checkNotNullParameter(qualifiedSchedulers0, "qualifiedSchedulers");
      Preconditions6.checkNotNullParameter(streamTransformer0, "viewModelTransformer");
      Preconditions6.checkNotNullParameter(analyticsEventHandler0, "analyticsEventHandler");
      Preconditions6.checkNotNullParameter(lensListProvider20, "lensRepository");
      this.view = observable2;
      this.useCase = lensUseCase0;
      this.qualifiedSchedulers = qualifiedSchedulers0;
      this.viewModelTransformer = streamTransformer0;
      this.analyticsEventHandler = analyticsEventHandler0;
      this.lensRepository = lensListProvider20;
   }
}
