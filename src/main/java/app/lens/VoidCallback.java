package app.lens;

public interface VoidCallback {
    void run();
}
