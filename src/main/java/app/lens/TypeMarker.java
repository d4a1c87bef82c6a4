package app.lens;

public interface TypeMarker extends ObservableSourceProvider {
}
