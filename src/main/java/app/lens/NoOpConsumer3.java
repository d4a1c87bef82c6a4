package app.lens;

public final class NoOpConsumer3<T> implements ValueConsumer2<Object> {
    public static final NoOpConsumer3 INSTANCE = new NoOpConsumer3<>();

    @Override
    public final void accept(Object obj) {
    }
}
