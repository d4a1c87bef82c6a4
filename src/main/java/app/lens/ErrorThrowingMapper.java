package app.lens;

public final class ErrorThrowingMapper<T, R> implements Function {
    public ErrorThrowingMapper(LensProvider4 provider) {}

    @Override
    public final Object a(Object data) {
        LensSource2 output = (LensSource2) data;
        Preconditions6.i(output, "output");
        throw null;
    }
}
