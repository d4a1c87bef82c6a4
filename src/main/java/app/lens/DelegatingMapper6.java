/*
 * Adapts a ParamFunction to the Function interface by passing each apply argument to invoke and
 * returning its result unchanged.
 */
package app.lens;

public final class DelegatingMapper6 implements Function {

    public final ParamFunction localFunction;

    public DelegatingMapper6(ParamFunction localFunction) {
        this.localFunction = localFunction;
    }

    @Override
    public final Object apply(Object obj) {
        return this.localFunction.invoke(obj);
    }
}
