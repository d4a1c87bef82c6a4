package app.lens;

/**
 * Shared single instance of Marker25 with no state or behaviour.
 */
public final class SingletonMarker implements Marker25 {

    public static final SingletonMarker INSTANCE = new SingletonMarker();

}
