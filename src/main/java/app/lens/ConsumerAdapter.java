/*
 * Adapts a ParamFunction to a consumer: each accepted value is passed to the function, and the
 * result is checked to be non-null, then discarded.
 */
package app.lens;

public final class ConsumerAdapter implements ValueConsumer2 {

    public final ParamFunction action;

    public ConsumerAdapter(ParamFunction action) {
        this.action = action;
    }

    @Override
    public final void accept(Object t) {
        Object invoke = this.action.invoke(t);
        Preconditions6.checkExpressionNotNull(invoke, "invoke(...)");
    }
}
