package app.lens;

public final class NoopSink implements Marker28 {
    public static final NoopSink INSTANCE = new NoopSink();
}
