/*
 * Zero-argument creator that fetches a fresh value from the stored provider on every create(),
 * rejects null and returns it as a LensSource.
 */
package com.belrorix.camerakit.internal;

import app.lens.Creator;
import app.lens.LensSource;
import app.lens.Preconditions6;
import app.lens.ValueProvider4;

public final class CameraLensCollectionsProvider extends Lambda2 implements Creator {
    public final ValueProvider4 componentProvider;

    public CameraLensCollectionsProvider(ValueProvider4 componentProvider) {
        super(0);
        this.componentProvider = componentProvider;
    }

    @Override
    public Object create() {
        Object obj = this.componentProvider.get();
        Preconditions6.checkNotNull(obj, "cameraLensCollectionsComponent.get()");
        // The cast throws ClassCastException if the provider yields anything other than a
        // LensSource.
        return (LensSource) obj;
    }
}
