package app.lens;

public final class FavoriteLensesSource implements RequestHandler {

    public final Marker28 favoriteLensRepository;
    public final Observable2<BaseSavedState> filterLifecycle;
    public final ValueConsumer2<FavoriteAction> actions;
    public final Observable2<ProviderBase2> results;

    public FavoriteLensesSource(Marker28 favoriteLensRepository, Observable2<BaseSavedState> filterLifecycle) {
        Preconditions6.checkNotNull(favoriteLensRepository, "favoriteLensRepository");
        Preconditions6.checkNotNull(filterLifecycle, "filterLifecycle");
        this.favoriteLensRepository = favoriteLensRepository;
        this.filterLifecycle = filterLifecycle;
        SerializedSubject<FavoriteAction> create = PublishSubject4.create().toSerialized();
        Preconditions6.checkExpressionNotNull(create, "PublishSubject.create<Fa….Action>().toSerialized()");
        SerializedSubject<ProviderBase2> externalSubject = PublishSubject4.create().toSerialized();
        Preconditions6.checkExpressionNotNull(externalSubject, "PublishSubject.create<Fa….Result>().toSerialized()");
        this.actions = new ConsumerAdapter15(new com.belrorix.camerakit.internal.OnNextFunction2(create));
        Observable2 distinctUntilChanged = Observable2.defer(new MaybeSwitchCallable(this)).observeOn(FavoriteBadgeStates.getFavoriteBadgeState()).distinctUntilChanged();
        Preconditions6.checkExpressionNotNull(distinctUntilChanged, "Observable.defer {\n     …  .distinctUntilChanged()");
        com.belrorix.camerakit.internal.LensSourceType sourceType = com.belrorix.camerakit.internal.LensSourceType.LOOKSERY;
        Observable2 mergeWith = distinctUntilChanged.replay(1).refCount().mergeWith(externalSubject);
        Preconditions6.checkExpressionNotNull(mergeWith, "Observable.defer {\n     …rgeWith(transientResults)");
        this.results = mergeWith;
    }

    @Override
    public ValueConsumer2<FavoriteAction> getActions() {
        return this.actions;
    }

    @Override
    public Observable2<ProviderBase2> getResults() {
        return this.results;
    }
}
