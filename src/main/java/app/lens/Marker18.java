package app.lens;

public final class Marker18 implements ListenerMarker {
}
