/*
 * Adapts a function into a consumer: each accepted value is passed to the function, whose result
 * must be non-null.
 */
package app.lens;

public final class ActionConsumer10 implements ValueConsumer2 {
    public final ParamFunction action;

    public ActionConsumer10(ParamFunction paramFunction) {
        this.action = paramFunction;
    }

    @Override // app.lens.ValueConsumer2
    public final void accept(Object obj) {
        Preconditions6.checkNotNullExpressionValue(action.invoke(obj), "invoke(...)");
    }
}
