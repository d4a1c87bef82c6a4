package app.lens;

public final class EmptyStub {
}
