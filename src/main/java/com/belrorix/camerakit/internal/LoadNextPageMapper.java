/*
 * Maps a loadNextPage function to a new StreamTransformer3 built from this mapper and that
 * function, after rejecting null; each call creates a separate transformer, so no paging state is
 * shared between them here.
 */
package com.belrorix.camerakit.internal;

import app.lens.NoOpCloseable7;
import app.lens.NoParamFunction;
import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.StreamTransformer3;

public final class LoadNextPageMapper extends LambdaBase implements ParamFunction {
    public NoOpCloseable7 pageLoader;

    public LoadNextPageMapper(NoOpCloseable7 noOpCloseable7) {
        super(1);
    }

    @Override // app.lens.ParamFunction
    public Object invoke(Object obj) {
        NoParamFunction noParamFunction = (NoParamFunction) obj;
        Preconditions6.checkParameterNotNull(noParamFunction, "loadNextPage");
        return new StreamTransformer3(this, noParamFunction);
    }
}
