package app.lens;

public final class ConsumerAdapter5 implements ValueConsumer {
    public final ParamFunction invoker;
    public ConsumerAdapter5(ParamFunction invoke) {
        this.invoker = invoke;
    }
    @Override
    public final void accept(Object t) {
        Preconditions6.checkNotNullExpressionValue(this.invoker.invoke(t), "invoke(...)");
    }
}
