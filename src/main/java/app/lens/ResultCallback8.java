package app.lens;

public interface ResultCallback8 {
    void onResult(Callback5 callback);
}
