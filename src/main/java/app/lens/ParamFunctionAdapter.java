package app.lens;

public final class ParamFunctionAdapter implements Mapper2 {

    public final ParamFunction function;

    public ParamFunctionAdapter(ParamFunction function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        return this.function.invoke(obj);
    }
}
