package app.lens;

public final class ConsumerAdapter9 implements ValueConsumer2 {
    public final ParamFunction function;

    public ConsumerAdapter9(ParamFunction paramFunction) {
        this.function = paramFunction;
    }

    @Override
    public final void accept(Object obj) {
        Preconditions6.checkNotNullExpressionValue(this.function.invoke(obj), "invoke(...)");
    }
}
