package app.lens;

public final class ParamFunctionConsumer implements ValueConsumer2 {
    public final ParamFunction function;

    public ParamFunctionConsumer(ParamFunction paramFunction) {
        this.function = paramFunction;
    }

    @Override
    public final void accept(Object obj) {
        Preconditions6.requireValue(this.function.invoke(obj), "invoke(...)");
    }
}
