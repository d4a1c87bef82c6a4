package app.lens;

public final class ConsumerAdapter4 implements ValueConsumer2 {
    public final ParamFunction function;

    public ConsumerAdapter4(ParamFunction function) {
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        Preconditions6.checkNotNullResult(this.function.invoke(obj), "invoke(...)");
    }
}
