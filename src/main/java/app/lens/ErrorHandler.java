package app.lens;

public final class ErrorHandler<T> implements ValueConsumer2 {
    public ErrorHandler(LensLibraryLoader lensLibraryLoader) {
    }

    @Override
    public final void accept(Object obj) {
        LoaderEvent loaderEvent = (LoaderEvent) obj;
        throw null;
    }
}
