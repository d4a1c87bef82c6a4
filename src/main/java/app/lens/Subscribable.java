package app.lens;

public interface Subscribable<T> {
    void subscribe(ResultObserver<? super T> observer);
}
