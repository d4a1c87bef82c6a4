/*
 * Adapts a ParamFunction to the Function interface by forwarding each apply call to invoke with
 * the same argument.
 */
package app.lens;

public final class FunctionAdapter implements Function {
    public final ParamFunction function;

    public FunctionAdapter(ParamFunction f) {
        this.function = f;
    }

    @Override
    public final Object apply(Object obj) {
        return this.function.invoke(obj);
    }
}
