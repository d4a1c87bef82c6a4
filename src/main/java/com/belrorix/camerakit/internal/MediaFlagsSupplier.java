/*
 * Singleton supplier that builds an immutable map from integer keys 1, 2, 4096 and 8192 to values
 * 1, 2, 2 and 2, creating a new map on every call.
 */
package com.belrorix.camerakit.internal;

import app.lens.NoParamFunction;

public final class MediaFlagsSupplier extends LambdaBase implements NoParamFunction {
    public static final MediaFlagsSupplier INSTANCE = new MediaFlagsSupplier();

    public MediaFlagsSupplier() {
        super(0);
    }

    @Override // app.lens.NoParamFunction
    public Object invoke() {
        return AbstractImmutableMap.builder().put(1, 1).put(2, 2).put(4096, 2).put(8192, 2).build();
    }
}
