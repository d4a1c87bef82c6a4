package app.lens;

public final class EmptyMarker implements Marker {

    public static final EmptyMarker INSTANCE = new EmptyMarker();
}
