/*
 * Adapts a function to a value consumer: each accepted value goes to the factory, and a null
 * result fails the not-null check.
 */
package app.lens;

public final class ActionConsumer8 implements ValueConsumer2 {

    public final ParamFunction actionFactory;

    public ActionConsumer8(ParamFunction actionFactory) {
        this.actionFactory = actionFactory;
    }

    @Override
    public final void accept(Object value) {
        Preconditions6.checkNotNullValue(this.actionFactory.invoke(value), "invoke(...)");
    }
}
