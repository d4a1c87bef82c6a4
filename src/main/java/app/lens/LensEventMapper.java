package app.lens;

public final class LensEventMapper<T, R> implements Mapper2 {
    public static final LensEventMapper INSTANCE = new LensEventMapper<>();

    @Override
    public Object apply(Object obj) {
        InitiatedEvent event = (LensInitiatedEvent) obj;
        Preconditions6.checkNotNull(event, "");
        return new OnLensInitiated(event.touchEvent.value);
    }
}
