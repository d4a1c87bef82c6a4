package app.lens;

public interface ErrorHandler2 {

    void onError(Throwable throwable);
}
