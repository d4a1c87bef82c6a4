package app.lens;

public final class NoOpProvider implements Marker12 {
    public static final NoOpProvider INSTANCE = new NoOpProvider();
}
