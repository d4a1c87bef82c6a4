package app.lens;

public final class ErrorFilteringConsumer<T> implements ValueConsumer2 {
    public ErrorFilteringConsumer(ViewModelBinder5 viewModelBinder5) {
        this.delegate = viewModelBinder5;
    }

    @Override
    public void accept(Object obj) {
        if (!(((ScanResult) obj) instanceof ScanTag2)) {
            this.delegate.cameraActionConsumer.accept(EmptySingleton.INSTANCE);
        }
    }

    public final ViewModelBinder5 delegate;
}
