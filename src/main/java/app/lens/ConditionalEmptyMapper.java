package app.lens;

public final class ConditionalEmptyMapper<T, R> implements Mapper2 {
    public final boolean useLatest;
    public final Observable2 source;

    public ConditionalEmptyMapper(boolean useLatest, Observable2 observable2) {
        this.useLatest = useLatest;
        this.source = observable2;
    }

    @Override // app.lens.Mapper2
    public final Object apply(Object obj) {
        Boolean isPaused = (Boolean) obj;
        Preconditions6.checkParameterNotNull(isPaused, "");
        return this.useLatest ? this.source.startWith(new IdleState4(null, 1, null)) : Observable2.just(new IdleState4(null, 1, null));
    }
}
