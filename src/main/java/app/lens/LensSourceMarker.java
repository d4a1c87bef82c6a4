package app.lens;

public interface LensSourceMarker extends ObservableSourceProvider {
}
