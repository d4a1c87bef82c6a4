/*
 * No-argument task that asks ComponentFactory.createCache for the mode of the held state, compares
 * it with EARLY_SETUP_AND_START, and calls prepare on the held encoder only when the two differ.
 */
package com.belrorix.camerakit.internal;

import app.lens.ComponentFactory;
import app.lens.RecordingVideoEncoder;
import app.lens.NoArgFunction;

public final class EarlySetupTask extends LambdaBase implements NoArgFunction {
    public final RecordingVideoEncoder controller;
    public ComponentFactory state;

    public EarlySetupTask(RecordingVideoEncoder controller, ComponentFactory factory) {
        super(0);
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        if (StartupMode.EARLY_SETUP_AND_START != ComponentFactory.createCache(this.state)) {
            this.controller.prepare();
        }
        throw null;
    }
}
