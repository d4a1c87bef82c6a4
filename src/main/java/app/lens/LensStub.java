package app.lens;

public final class LensStub {
}
