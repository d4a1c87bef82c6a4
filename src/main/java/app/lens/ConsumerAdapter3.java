package app.lens;

public final class ConsumerAdapter3 implements ValueConsumer2 {
    public final ParamFunction function;

    public ConsumerAdapter3(ParamFunction preloadCloseFriendLenses) {
        this.function = preloadCloseFriendLenses;
    }

    @Override
    public final void accept(Object obj) {
        Preconditions6.checkExpressionNotNull(this.function.invoke(obj), "invoke(...)");
    }
}
