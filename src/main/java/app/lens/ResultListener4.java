package app.lens;

public interface ResultListener4 {
    void onDone();

    void onError(Throwable error);

    void onResult(CancelHandle handle);
}
