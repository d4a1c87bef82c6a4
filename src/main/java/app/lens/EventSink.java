package app.lens;

public interface EventSink extends ObservableSourceProvider {
}
