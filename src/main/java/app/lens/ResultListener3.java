package app.lens;

public interface ResultListener3 {
    void onResult(StreamState streamState);
}
