package app.lens;

public final class EmptyPlaceholder3 {
}
