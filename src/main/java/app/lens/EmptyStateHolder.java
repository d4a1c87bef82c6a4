package app.lens;

public final class EmptyStateHolder {
}
