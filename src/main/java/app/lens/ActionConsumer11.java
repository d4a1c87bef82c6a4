/*
 * Accepts a value by passing it to the wrapped ParamFunction and requiring a non-null result,
 * which is then discarded.
 */
package app.lens;

public final class ActionConsumer11 implements ValueConsumer2 {
    public final ParamFunction action;

    public ActionConsumer11(ParamFunction paramFunction) {
        this.action = paramFunction;
    }

    @Override
    public final void accept(Object obj) {
        Preconditions.checkNotNullValue(this.action.invoke(obj), "invoke(...)");
    }
}
