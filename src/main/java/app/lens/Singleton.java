package app.lens;

public final class Singleton implements Marker27 {
    public static final Singleton INSTANCE = new Singleton();
}
