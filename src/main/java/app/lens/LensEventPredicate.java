package app.lens;

public final class LensEventPredicate<T> implements ItemFilter<Object> {

    public static final LensEventPredicate INSTANCE = new LensEventPredicate<>();

    @Override
    public final boolean test(Object it) {
        Preconditions6.checkNotNull(it, "");
        return it instanceof InitiatedEvent;
    }
}
