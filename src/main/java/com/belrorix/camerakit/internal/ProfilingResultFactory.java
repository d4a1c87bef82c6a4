/*
 * Two-argument constructor reference that builds a LensProfilingConfig from a profiling mode and a
 * tracing method. It rejects null for either argument before construction. INSTANCE is a ready
 * shared instance, and no receiver is bound because the reference points at the config
 * constructor.
 */
package com.belrorix.camerakit.internal;

import app.lens.BiFunction;
import app.lens.LensProfilingConfig;
import app.lens.Preconditions6;

public final class ProfilingResultFactory extends FunctionReferenceBase implements BiFunction {
    public static final ProfilingResultFactory INSTANCE = new ProfilingResultFactory();

    public ProfilingResultFactory() {
        super(2, LensProfilingConfig.class, "<init>", "<init>(Lcom/belrorix/lenses/config/LensProfilingMode;Lcom/belrorix/lenses/config/LensProfilingMethod;)V", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        LensProfilingMode mode = (LensProfilingMode) obj;
        TracingMethod method = (TracingMethod) obj2;
        Preconditions6.checkParameterIsNotNull(mode, "p1");
        Preconditions6.checkParameterIsNotNull(method, "p2");
        return new LensProfilingConfig(mode, method);
    }
}
