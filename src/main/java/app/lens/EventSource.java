package app.lens;

public interface EventSource extends ObservableSourceProvider {

}
