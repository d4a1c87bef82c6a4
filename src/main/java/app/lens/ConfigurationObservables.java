package app.lens;

public final class ConfigurationObservables implements Marker5 {
    public final Storage configurationRepository;
    public final Observable2<Integer> valueStream;
    public final Observable<Boolean> enabledSingle;

    public ConfigurationObservables(Storage configurationRepository) {
        Preconditions6.checkNotNullParameter(configurationRepository, "configurationRepository");
        this.configurationRepository = configurationRepository;
        Observable2 global = Observable2.defer(
                new DeferredQueryCallable(this));
        Preconditions6.checkNotNullExpressionValue(global, "defer {\n        explorer…tinctUntilChanged()\n    }");
        Observable single = Observable.defer(
                new TooltipEnabledCallable(this)).cache();
        Preconditions6.checkNotNullExpressionValue(single, "Single.defer {\n        c…D)\n    }\n        .cache()");
        this.enabledSingle = single;
        Observable2 map2 = Observable2.defer(
                new ShownCountCallable(this)).replay(1).refCount();
        Preconditions6.checkNotNullExpressionValue(map2, "defer {\n        configur…ay(1)\n        .refCount()");
        this.valueStream = map2;
    }
}
