package app.lens;

public final class EmptyHolder {
}
