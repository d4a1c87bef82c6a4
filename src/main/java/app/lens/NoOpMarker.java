package app.lens;

public final class NoOpMarker {
}
