package app.lens;

public interface ExtendedDisposable extends ObservableSourceProvider {
}
