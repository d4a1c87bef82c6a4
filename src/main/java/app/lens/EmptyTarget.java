package app.lens;

public final class EmptyTarget {
}
