package app.lens;

public final class CancelSignalHandler implements Cancellable {
    public final LensSingleSource consumer;

    public CancelSignalHandler(LensSingleSource lensSingleSource) {
        this.consumer = lensSingleSource;
    }

    @Override
    public final void cancel() {
        this.consumer.value.accept(new HiddenState14(false, 1, null));
    }
}
