/*
 * Parameter function that ignores its argument and always returns the ViewStubBuilder given at
 * construction, the same reference on every call.
 */
package app.lens;

public final class ConstantFunction implements ParamFunction {
    public final ViewStubBuilder value;

    @Override
    public Object invoke(Object obj) {
        return this.value;
    }

    public ConstantFunction(ViewStubBuilder viewStubBuilder) {
        this.value = viewStubBuilder;
    }
}
