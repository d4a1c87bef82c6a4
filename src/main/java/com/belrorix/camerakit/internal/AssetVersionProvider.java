/*
 * Zero-argument function that, on each invoke, reads the asset version from the parent builder's
 * component, so the version is looked up at call time, not at construction.
 */
package com.belrorix.camerakit.internal;

import app.lens.AttachableCameraBuilder;
import app.lens.ZeroArgFunction;

public final class AssetVersionProvider extends Lambda2 implements ZeroArgFunction {
    public final AttachableCameraBuilder parent;

    public AssetVersionProvider(AttachableCameraBuilder parent) {
        super(0);
        this.parent = parent;
    }

    @Override
    public Object invoke() {
        return parent.attachableBuilder.component().assets().version();
    }
}
