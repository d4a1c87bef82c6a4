package app.lens;

public interface ServiceLocator {
   <T> T locate(ObservableHandle<T> handle);
}
