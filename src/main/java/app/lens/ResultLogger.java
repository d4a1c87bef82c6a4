package app.lens;

public final class ResultLogger implements ValueConsumer2 {
    public final ParamFunction function;

    public ResultLogger(ParamFunction function) {
        this.function = function;
    }

    @Override
    public final void accept(Object t) {
        Object invoke = function.invoke(t);
        Preconditions6.checkNotNullExpressionValue(invoke, "invoke(...)");
    }
}
