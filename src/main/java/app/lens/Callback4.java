package app.lens;

public interface Callback4<T> {
    void onResult(ErrorAwareObserver<T> errorAwareObserver);
}
