package app.lens;

public final class IgnoreErrorConsumer<T> implements ValueConsumer2 {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer<>();

    @Override
    public void accept(Object it) {
        Throwable error = (Throwable) it;
    }
}
