package app.lens;

public final class LensCoreFilter<T, R> implements Mapper2 {
    public final ActiveStateMapper2 sourceSupplier;

    public LensCoreFilter(ActiveStateMapper2 sourceSupplier) {
        this.sourceSupplier = sourceSupplier;
    }

    @Override
    public Object apply(Object o) {
        LensCore lensCore = (LensCore) o;
        Preconditions6.checkNotNull(lensCore, "lensCore");
        Observable2 events = lensCore.getEvents().asObservable();
        PredicateHolder predicate = PredicateHolder.INSTANCE;
        events.getClass();
        Observable2 cast = new TakeWhileObservable<>(events, predicate).cast(new ClassCaster<>(Loaded.class));
        Preconditions6.checkNotNullExpression(cast, "this.filter { it is R }.cast(R::class.java)");
        return cast.map(new LoadedLensMapper<>(this));
    }
}
