/*
 * Adapts a ParamFunction to ValueConsumer2, calling it once per value and discarding the result.
 */
package app.lens;

public final class ConsumerAdapter13 implements ValueConsumer2 {

    public final ParamFunction callback;

    @Override
    public final void accept(Object value) {
        Object result = this.callback.invoke(value);
        // A null result from the callback throws, naming invoke(...).
        Preconditions6.checkNotNullExpressionValue(result, "invoke(...)");
    }

    public ConsumerAdapter13(ParamFunction callback) {
        super();
        this.callback = callback;
    }
}
