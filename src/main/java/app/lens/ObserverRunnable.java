package app.lens;

public final class ObserverRunnable implements Task {
    public final ArBarLensBuilder owner;

    public ObserverRunnable(ArBarLensBuilder builder) {
        this.owner = builder;
    }

    @Override
    public final void run() {
        // Only checks that the use case is present.
        this.owner.cameraScanUseCase.getClass();
    }
}
