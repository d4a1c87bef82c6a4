package app.lens;

public final class ConsumerAdapter18 implements ValueConsumer2 {
    public final ParamFunction function;

    @Override
    public final void accept(Object p1) {
        Object result = this.function.invoke(p1);
        Preconditions6.checkNotNullExpressionValue(result, "invoke(...)");
    }

    public ConsumerAdapter18(ParamFunction function) {
        this.function = function;
    }
}
