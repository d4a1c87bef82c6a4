package app.lens;

public final class EmptyMarker2 implements Constants4 {
}
