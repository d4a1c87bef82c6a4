/*
 * Adapter that casts its argument to a LensEngine, rejects null with a named parameter error, and
 * passes it to the wrapped function, returning that function's result unchanged.
 */
package com.belrorix.camerakit.internal;

public final class LensCoreMapper8 extends LambdaBase implements app.lens.ParamFunction {
    public final app.lens.ParamFunction delegate;

    public LensCoreMapper8(app.lens.ParamFunction changesMapper) {
        super(1);
        this.delegate = changesMapper;
    }

    @Override
    public Object invoke(Object core) {
        app.lens.LensEngine lensEngine = (app.lens.LensEngine) core;
        app.lens.Preconditions6.checkNotNullParameter(
                lensEngine,
                "lensCore"
        );
        return delegate.invoke(lensEngine);
    }
}
