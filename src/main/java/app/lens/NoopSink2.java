package app.lens;

public final class NoopSink2 implements LensFeature4 {

    public static final NoopSink2 INSTANCE = new NoopSink2();
}
