/*
 * Singleton function returning the id inside a RequestConfig's info field; a null config is
 * rejected, and a null info raises NullPointerException.
 */
package com.belrorix.camerakit.internal;

import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.RequestConfig;

public final class LensIdMapper extends LambdaBase implements ParamFunction {
    public static final LensIdMapper INSTANCE = new LensIdMapper();

    public LensIdMapper() {
        super(1);
    }

    @Override // app.lens.ParamFunction
    public Object invoke(Object obj) {
        RequestConfig requestConfig = (RequestConfig) obj;
        Preconditions6.checkParameterNotNull(requestConfig, "it");
        return requestConfig.info.id;
    }
}
