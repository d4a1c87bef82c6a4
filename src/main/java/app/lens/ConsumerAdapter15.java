package app.lens;

/** Consumer that passes each value to a function and requires a non-null result. */
public final class ConsumerAdapter15 implements ValueConsumer2 {
    public final ParamFunction function;

    public ConsumerAdapter15(ParamFunction function) {
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        // The result is discarded after the not-null check, so a null result fails here.
        Preconditions6.checkNotNullExpressionValue(this.function.invoke(obj), "invoke(...)");
    }
}
