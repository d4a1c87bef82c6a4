package app.lens;

import java.util.concurrent.TimeUnit;

public final class LoadingOverlayController implements ScreenBinding {
   public final Observable<LoadingOverlayView> viewProvider;
   public final MediaSourceMarker loadingOverlayUseCase;
   public final QualifiedSchedulers qualifiedSchedulers;

   @Override
   public Observable<Object> observe() {
      return ObservableFactory.fromSource(this);
   }

   @Override
   public Disposable subscribe() {
      Observable view = ((DefaultLoadingOverlayUseCase)this.loadingOverlayUseCase).observeState().h(100L, TimeUnit.MILLISECONDS, this.qualifiedSchedulers.provideIo()).q0(ResultStateMapper2.INSTANCE).e0().v0();
      Observable<LoadingOverlayView> viewSource = this.viewProvider;
      NonSessionFilter filter = NonSessionFilter.instance;
      TakeWhileObservable viewDelays = new TakeWhileObservable(view, filter);
      DelayedSubscriptionObservable delayedView = new DelayedSubscriptionObservable(viewSource, viewDelays);
      SourcePairing pairing = SourcePairing.INSTANCE;
      Preconditions6.checkNotNullExpressionValue(delayedView, "delayedView");
      Preconditions6.checkNotNullExpressionValue(view, "viewModels");
      pairing.getClass();
      Preconditions6.checkParameterIsNotNull(delayedView, "source1");
      Preconditions6.checkParameterIsNotNull(view, "source2");
      Observable combined = Observable.combineLatest(delayedView, view, PairCombiner4.INSTANCE);
      Disposable disposable = combined.w(this.qualifiedSchedulers.sharedScheduler()).subscribe(DispatchingConsumer.INSTANCE, Functions.ERROR_CONSUMER, Functions.EMPTY_ACTION, Functions.EMPTY_CONSUMER);
      Preconditions6.checkNotNullExpressionValue(disposable, "Observables.combineLates…{ (v, m) -> v.accept(m) }");
      return disposable;
   }

   public LoadingOverlayController(Observable<LoadingOverlayView> viewProvider, MediaSourceMarker loadingOverlayUseCase, QualifiedSchedulers qualifiedSchedulers) {
      super();
      Preconditions6.checkNotNullParameter(viewProvider, "viewProvider");
      Preconditions6.checkNotNullParameter(loadingOverlayUseCase, "loadingOverlayUseCase");
      Preconditions6.checkNotNullParameter(qualifiedSchedulers, "qualifiedSchedulers");
      this.viewProvider = viewProvider;
      this.loadingOverlayUseCase = loadingOverlayUseCase;
      this.qualifiedSchedulers = qualifiedSchedulers;
   }
}
