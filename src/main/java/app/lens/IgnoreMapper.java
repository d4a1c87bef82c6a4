package app.lens;

public final class IgnoreMapper<T, R> implements Function {
    public static final IgnoreMapper INSTANCE = new IgnoreMapper<>();

    @Override
    public Object a(Object value) {
        Preconditions6.checkNotNull((PostCaptureEvent) value, "");
        return PostCaptureResult.INSTANCE;
    }
}
