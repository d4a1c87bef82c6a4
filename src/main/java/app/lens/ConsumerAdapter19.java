package app.lens;

public final class ConsumerAdapter19 implements ValueConsumer2 {
    public final ParamFunction callback;

    public ConsumerAdapter19(ParamFunction paramFunction) {
        this.callback = paramFunction;
    }

    @Override
    public final void accept(Object obj) {
        Object invoke = this.callback.invoke(obj);
        Preconditions6.checkNotNullExpressionValue(invoke, "invoke(...)");
    }
}
