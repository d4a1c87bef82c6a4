package app.lens;

public interface CancelHandle {
    void cancel();
}
