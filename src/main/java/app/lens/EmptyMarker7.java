package app.lens;

public final class EmptyMarker7 {
}
