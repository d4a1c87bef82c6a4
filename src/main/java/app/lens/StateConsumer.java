package app.lens;

public final class StateConsumer<T> implements mn4 {

    public final LensCoreTypeMapper owner;

    @Override
    public void accept(Object value) {
        AbstractSessionEvent event = (AbstractSessionEvent) value;
        ((h60) this.owner.source.relay.getValue()).G(event);
    }

    public StateConsumer(LensCoreTypeMapper owner) {
        this.owner = owner;
    }
}
