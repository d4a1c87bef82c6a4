/*
 * Shared predicate that takes a RequestConfig and returns, boxed as a Boolean, whether its camera
 * config's facings contain FRONT_FACING; a null config fails the parameter check.
 */
package com.belrorix.camerakit.internal;

import app.lens.ParamFunction;
import app.lens.Preconditions6;
import app.lens.RequestConfig;

public final class LensCameraFacingMapper extends LambdaBase implements ParamFunction {

    public static final LensCameraFacingMapper INSTANCE = new LensCameraFacingMapper();

    @Override
    public Object invoke(Object p1) {
        RequestConfig lens = (RequestConfig)p1;
        Preconditions6.checkParameterNotNull(lens, "lens");

        return lens.cameraConfig.facings.contains(CameraFacing4.FRONT_FACING);
    }

    public LensCameraFacingMapper() {
        super(1);
    }
}
