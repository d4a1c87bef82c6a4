package app.lens;

public final class LensEventMapper2<T, R> implements Mapper {
    public final LensCoreSubscriber filterSource;

    public LensEventMapper2(LensCoreSubscriber lensCoreSubscriber) {
        this.filterSource = lensCoreSubscriber;
    }

    @Override
    public Object apply(Object o) {
        LensCore lensCore = (LensCore) o;
        Preconditions6.checkNotNullParameter(lensCore, "lensCore");
        Observable2 events = lensCore.eventSource().observe();
        final ForegroundPredicate predicate = ForegroundPredicate.INSTANCE;
        Observable2 filtered = new TakeWhileObservable<>(events, predicate).map(new ClassCaster<>(FilterOnState.class));
        Preconditions6.checkNotNullExpressionValue(filtered, "this.filter { it is R }.cast(R::class.java)");
        return filtered.flatMap(new TurnedOnMapper<>(this, lensCore));
    }
}
