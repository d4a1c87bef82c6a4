/*
 * Singleton no-argument function. Each call returns a new GlConfiguration for GLES30, paired with
 * a new EglWrapper built with true.
 */
package com.belrorix.camerakit.internal;

import app.lens.EglWrapper;
import app.lens.GlConfiguration;
import app.lens.NoArgFunction;

public final class GlesVersionProvider extends Lambda2 implements NoArgFunction {
    public static final GlesVersionProvider INSTANCE = new GlesVersionProvider();

    public GlesVersionProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new GlConfiguration(GlesVersion.GLES30, new EglWrapper(true));
    }
}
