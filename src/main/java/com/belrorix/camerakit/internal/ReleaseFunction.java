/*
 * Bound function reference whose invocation calls release() on the stored RecordingVideoEncoder
 * receiver and returns the shared unit value.
 */
package com.belrorix.camerakit.internal;

import app.lens.NoArgFunction;
import app.lens.RecordingVideoEncoder;
import app.lens.UnitValue;

public final class ReleaseFunction extends FunctionReferenceBase implements NoArgFunction {

    @Override
    public Object invoke() {
        ((RecordingVideoEncoder)receiver).release();

        return UnitValue.INSTANCE;
    }

    public ReleaseFunction(RecordingVideoEncoder receiver) {
        super(0, receiver, RecordingVideoEncoder.class, "release", "release()V", 0);
    }
}
