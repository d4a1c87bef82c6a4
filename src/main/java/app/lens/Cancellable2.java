package app.lens;

public interface Cancellable2 {
    void cancel();

    void update(long j);
}
