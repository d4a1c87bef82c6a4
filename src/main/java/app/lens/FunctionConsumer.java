package app.lens;

public final class FunctionConsumer implements ValueConsumer2 {
    public final ParamFunction function;

    public FunctionConsumer(ParamFunction function) {
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        Intrinsics.checkNotNullExpressionValue(this.function.invoke(obj), "invoke(...)");
    }
}
