package app.lens;

public final class EmptyStateMarker {
}
