package app.lens;

public final class ConsumerWrapper implements ValueConsumer2 {
    public final ParamFunction function;

    public ConsumerWrapper(ParamFunction function2) {
        this.function = function2;
    }

    @Override
    public final void accept(Object obj) {
        Preconditions6.checkNotNullExpressionValue(this.function.invoke(obj), "invoke(...)");
    }
}
