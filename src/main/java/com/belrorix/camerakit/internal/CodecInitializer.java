/*
 * A no-argument function over a ComponentFactory: it compares the mode returned by createCache
 * with LEGACY and calls createEngine when they differ, then compares that mode with
 * EARLY_SETUP_CODEC and asks whether the scheduler from createScheduler is enabled.
 */
package com.belrorix.camerakit.internal;

import app.lens.ComponentFactory;
import app.lens.NoArgFunction;

public final class CodecInitializer extends LambdaBase implements NoArgFunction {
    public ComponentFactory codecHolder;

    public CodecInitializer(ComponentFactory codecHolder) {
        super(0);
        this.codecHolder = codecHolder;
    }

    @Override
    public final Object invoke() {
        if (StartupMode.LEGACY != ComponentFactory.createCache(this.codecHolder)) {
            ComponentFactory.createEngine(this.codecHolder);
        }

        if (StartupMode.EARLY_SETUP_CODEC != ComponentFactory.createCache(this.codecHolder)) {
            throw null;
        }

        if (ComponentFactory.createScheduler(this.codecHolder).isEnabled()) {
            throw null;
        }

        throw null;
    }
}
