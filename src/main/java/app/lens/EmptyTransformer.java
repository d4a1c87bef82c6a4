package app.lens;

public final class EmptyTransformer implements EventMarker3 {
}
