package app.lens;

public final class NoopProvider implements EmptyMarker3 {
    public static final NoopProvider INSTANCE = new NoopProvider();
}
