package app.lens;

public final class ForwardingConsumer2<T> implements ValueConsumer2 {
    public final LensLockController target;

    @Override
    public void accept(Object item) {
        LensLockEvent event = (LensLockEvent) item;
        target.actions.dispatch(event);
    }

    public ForwardingConsumer2(LensLockController controller) {
        this.target = controller;
    }
}
