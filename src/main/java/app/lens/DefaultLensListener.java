package app.lens;

public final class DefaultLensListener implements Marker42 {
    public static final DefaultLensListener INSTANCE = new DefaultLensListener();
}
