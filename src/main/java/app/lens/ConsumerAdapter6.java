package app.lens;

public final class ConsumerAdapter6 implements ValueConsumer2 {
    public final ParamFunction function;

    public ConsumerAdapter6(ParamFunction function) {
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        Object result = this.function.invoke(obj);
        Preconditions6.checkNotNullValue(result, "invoke(...)");
    }
}
