package app.lens;

public interface ServiceMarker extends ObservableSourceProvider {

}
