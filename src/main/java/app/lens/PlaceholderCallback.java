package app.lens;

public final class PlaceholderCallback implements EmptyMarker {
}
