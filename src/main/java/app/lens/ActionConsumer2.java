/*
 * Consumer that invokes the wrapped function on every accepted value, requires a non-null result
 * and then discards it.
 */
package app.lens;

public final class ActionConsumer2 implements ValueConsumer2 {
    public final ParamFunction action;

    public ActionConsumer2(ParamFunction function) {
        this.action = function;
    }

    @Override
    public final void accept(Object obj) {
        Preconditions6.checkNotNullExpressionValue(this.action.invoke(obj), "invoke(...)");
    }
}
