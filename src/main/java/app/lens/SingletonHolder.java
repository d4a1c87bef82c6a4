package app.lens;

public final class SingletonHolder implements LensMarker4 {
    public static final SingletonHolder INSTANCE = new SingletonHolder();
}
