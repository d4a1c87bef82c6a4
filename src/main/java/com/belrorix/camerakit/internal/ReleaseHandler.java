/*
 * Function reference bound to an AsyncModeComponents receiver and registered under the name
 * release with descriptor release()V.
 */
package com.belrorix.camerakit.internal;

import app.lens.AsyncModeComponents;
import app.lens.MediaEncoder;
import app.lens.NoArgFunction;

public final class ReleaseHandler extends AdaptedFunctionReference2 implements NoArgFunction {
    @Override
    public Object invoke() {
        MediaEncoder encoder = ((AsyncModeComponents) receiver).encoder;
        throw null;
    }

    public ReleaseHandler(AsyncModeComponents qcVar) {
        super(0, qcVar, AsyncModeComponents.class, "release", "release()V", 0);
    }
}
