package app.lens;

public final class FavoriteBadgeController implements ObservableSourceProvider {
   public final FavoriteBadgeProvider favoritesModel;
   public final Observable favoriteBadgeComponentUi;
   public final RequestHandler badgeUseCase;

   public FavoriteBadgeController(FavoriteBadgeProvider favoritesModel, Observable favoriteBadgeComponentUi, RequestHandler badgeUseCase) {
      super();
      this.favoritesModel = favoritesModel;
      this.favoriteBadgeComponentUi = favoriteBadgeComponentUi;
      this.badgeUseCase = badgeUseCase;
   }

   @Override
   public Disposable getScheduler() {
      DisposableGroup disposables = new DisposableGroup();
      Disposable uiSubscription = this.favoriteBadgeComponentUi.subscribe();
      Preconditions6.checkNotNullExpressionValue(uiSubscription, "favoriteBadgeComponentUi\u2026             .subscribe()");
      Preconditions6.checkParameterIsNotNull(uiSubscription, "$receiver");
      Preconditions6.checkParameterIsNotNull(disposables, "compositeDisposable");
      disposables.add(uiSubscription);
      Observable badgeResults = this.badgeUseCase.outputs().map(ResultMapper16.INSTANCE);
      this.favoritesModel.cameraFavoritesUseCase.getClass();
      Disposable badgeSubscription = badgeResults.subscribe(FavoritesInputConsumer.INSTANCE, Functions.ERROR_CONSUMER, Functions.EMPTY_TASK, Functions.NOOP_CONSUMER);
      Preconditions6.checkNotNullExpressionValue(badgeSubscription, "favoriteBadgeUseCase.out\u2026aFavoritesUseCase.inputs)");
      Preconditions6.checkParameterIsNotNull(badgeSubscription, "$receiver");
      Preconditions6.checkParameterIsNotNull(disposables, "compositeDisposable");
      disposables.add(badgeSubscription);
      return disposables;
   }

   @Override
   public Observable<Object> getObservable() {
      return ObservableFactory.fromProvider(this);
   }
}
