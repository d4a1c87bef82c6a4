package app.lens;

public final class LensEventConsumer<T> implements ValueConsumer2 {
    public final LensUnlockCoordinator controller;

    public LensEventConsumer(LensUnlockCoordinator coordinator) {
        this.controller = coordinator;
    }

    @Override // app.lens.ValueConsumer2
    public void accept(Object obj) {
        this.controller.lensSubject.onNext((LensBaseState) obj);
    }
}
