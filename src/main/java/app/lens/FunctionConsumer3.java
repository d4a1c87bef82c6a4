package app.lens;

public final class FunctionConsumer3 implements ValueConsumer2 {
    public final ParamFunction function;

    public FunctionConsumer3(ParamFunction paramFunction) {
        this.function = paramFunction;
    }

    @Override // app.lens.ValueConsumer2
    public final void accept(Object obj) {
        Preconditions6.checkNotNullExpressionValue(this.function.invoke(obj), "invoke(...)");
    }
}
