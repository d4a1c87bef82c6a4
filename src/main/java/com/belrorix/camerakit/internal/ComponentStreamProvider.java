/*
 * Each invoke returns the lens stream of the held source's lens component with share() applied.
 * Subscribers to that returned stream can then use one upstream subscription instead of each
 * subscribing separately.
 */
package com.belrorix.camerakit.internal;

import app.lens.CameraLensSourceHolder;
import app.lens.ProviderFunction;

public final class ComponentStreamProvider extends Lambda implements ProviderFunction {
    public final CameraLensSourceHolder layerSource;

    public ComponentStreamProvider(CameraLensSourceHolder layerSource) {
        super(0);
        this.layerSource = layerSource;
    }

    @Override
    public Object invoke() {
        return this.layerSource.attachableBuilder.lensComponent().lensStream().share();
    }
}
