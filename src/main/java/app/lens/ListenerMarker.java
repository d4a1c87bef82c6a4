package app.lens;

public interface ListenerMarker {
}
