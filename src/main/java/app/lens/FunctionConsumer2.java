package app.lens;

public final class FunctionConsumer2 implements ValueConsumer2 {
    public final ParamFunction function;

    public FunctionConsumer2(ParamFunction paramFunction) {
        this.function = paramFunction;
    }

    @Override // app.lens.ValueConsumer2
    public final void accept(Object value) {
        ParamFunction paramFunction = this.function;
        Object result = paramFunction.invoke(value);
        Preconditions6.checkNotNullExpressionValue(result, "invoke(...)");
    }
}
