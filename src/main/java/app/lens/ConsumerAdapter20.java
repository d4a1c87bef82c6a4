package app.lens;

public final class ConsumerAdapter20 implements ValueConsume2 {
    public final ParamFunction action;

    public ConsumerAdapter20(ParamFunction action2) {
        this.action = action2;
    }

    @Override
    public final void accept(Object obj) {
        ParamFunction action2 = this.action;
        Preconditions6.checkExpression(action2.invoke(obj), "invoke(...)");
    }
}
