package app.lens;

public final class EventMapper<T, R> implements Mapper2 {
    public static final EventMapper INSTANCE = new EventMapper<>();

    @Override
    public Object apply(Object o) {
        BaseHolder8 baseHolder8 = (BaseHolder8) o;
        Preconditions6.checkNotNull(baseHolder8, "event");
        return Preconditions6.areEqual(baseHolder8, ResetEvent.INSTANCE) ? Observable2.just(EmptyState7.INSTANCE) : baseHolder8 instanceof ItemSelectedEvent ? Observable2.just(new SelectImageAction(((ItemSelectedEvent) baseHolder8).item.id)) : EmptyObservable3.EMPTY;
    }
}
