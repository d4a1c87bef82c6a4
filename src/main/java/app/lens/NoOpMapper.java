package app.lens;

public final class NoOpMapper implements ParamFunction {
    @Override
    public Object invoke(Object ignored) {
        ol5.i(ignored, "ignored");
        return Defaults8.EMPTY_TYPE;
    }
}
