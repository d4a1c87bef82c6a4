package app.lens;

public final class ActionConsumer7
implements ValueConsumer2 {
    public final ParamFunction action;

    public ActionConsumer7(ParamFunction paramFunction) {
        this.action = paramFunction;
    }

    @Override
    public final void accept(Object object) {
        Preconditions6.checkNotNullExpressionValue(this.action.invoke(object), "invoke(...)");
    }
}
