package app.lens;

public final class LensFilterMapper3<T, R> implements Mapper2 {
    public static final LensFilterMapper3 instance = new LensFilterMapper3<>();

    @Override
    public Object apply(Object o) {
        StateStream init = (StateStream) o;
        Preconditions6.requireNotNull(init, "");
        Observable2 states = init.states();
        SpecificTypeFilter specificTypeFilter = SpecificTypeFilter.INSTANCE;
        Observable2 mapped = new TakeWhileObservable<>(states, specificTypeFilter).map(new ClassCaster<>(ItemSelectedEvent2.class));
        Preconditions6.checkExpressionNotNull(mapped, "this.filter { it is R }.cast(R::class.java)");
        return mapped;
    }
}
