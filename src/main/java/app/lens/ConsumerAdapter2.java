/*
 * Adapts a ParamFunction to a ValueConsumer2: accept invokes the function, requires a non-null
 * result and discards it.
 */
package app.lens;

public final class ConsumerAdapter2 implements ValueConsumer2 {

    public final ParamFunction function;

    public ConsumerAdapter2(ParamFunction function) {
        this.function = function;
    }

    @Override
    public final void accept(Object o) {
        Preconditions6.checkNotNullExpressionValue(function.invoke(o), "invoke(...)");
    }
}
