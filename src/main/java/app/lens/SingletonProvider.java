package app.lens;

/**
 * Shared single instance of ProviderMarker with no state or behaviour.
 */
public final class SingletonProvider implements ProviderMarker {

    public static final SingletonProvider INSTANCE = new SingletonProvider();

}
