package app.lens;

public interface ObservableSourceProvider {
    ty6<Object> getObservable();

    kn6 getScheduler();
}
