package app.lens;

public interface ResultCallback5 {
    void onResult(BufferReader decoder);

    void onError(MediaClock thisRef, ExtractorOutput property, IdGenerator newValue);
}
