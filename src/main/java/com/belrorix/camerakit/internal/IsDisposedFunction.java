/*
 * Function reference that asks a Disposable whether it is disposed and returns the boxed boolean;
 * the shared INSTANCE holds no state.
 */
package com.belrorix.camerakit.internal;

public final class IsDisposedFunction extends FunctionReferenceBase implements app.lens.ParamFunction {
    public static final IsDisposedFunction INSTANCE = new IsDisposedFunction();

    @Override
    public Object invoke(Object disposable) {
        app.lens.Disposable value = (app.lens.Disposable) disposable;
        app.lens.Preconditions6.checkNotNullParameter(
                value,
                "p1"
        );
        return value.isDisposed();
    }

    public IsDisposedFunction() {
        // Arity 1, owner class, name and JVM signature describe the referenced isDisposed method.
        super(1, app.lens.Disposable.class, "isDisposed", "isDisposed()Z", 0);
    }
}
