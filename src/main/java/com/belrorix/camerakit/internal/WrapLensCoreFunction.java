package com.belrorix.camerakit.internal;

/**
 * Stateless function that null-checks a lens engine and wraps it in a new WrappedLensCore on every
 * call, so no wrapper is ever shared.
 */
public final class WrapLensCoreFunction extends LambdaBase implements app.lens.ParamFunction {
    public static final WrapLensCoreFunction INSTANCE = new WrapLensCoreFunction();

    @Override
    public Object invoke(Object core) {
        app.lens.LensEngine lensEngine = (app.lens.LensEngine) core;
        app.lens.Preconditions6.checkNotNullParameter(
                lensEngine,
                "it"
        );
        return new app.lens.WrappedLensCore(lensEngine);
    }

    public WrapLensCoreFunction() {
        super(1);
    }
}
