/*
 * A no-argument action that holds a VideoEncoderBase: each call asks it for an encoder through
 * createEncoder, releases that encoder and returns UnitValue.INSTANCE.
 */
package com.belrorix.camerakit.internal;

import app.lens.NoArgFunction;
import app.lens.UnitValue;
import app.lens.VideoEncoderBase;

public final class ReleaseAction extends LambdaBase implements NoArgFunction {
    public final VideoEncoderBase controller;

    public ReleaseAction(VideoEncoderBase controller2) {
        super(0);
        this.controller = controller2;
    }

    @Override
    public Object invoke() {
        controller.createEncoder().release();
        return UnitValue.INSTANCE;
    }
}
