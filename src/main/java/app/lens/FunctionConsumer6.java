package app.lens;

public final class FunctionConsumer6 implements ValueConsumer2 {
    public final ParamFunction function;

    public FunctionConsumer6(ParamFunction function) {
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        Preconditions6.checkNotNullExpressionValue(this.function.invoke(obj), "invoke(...)");
    }
}
