/*
 * Creates a RenderTarget from the lens engine, the remote-assets function's lensSource,
 * NonCryptoUuidSupplier.INSTANCE and an assets value cast to Marker25; the assets supplier is
 * invoked afresh on every call, so each target gets its own lookup.
 */
package com.belrorix.camerakit.internal;

import app.lens.LensEngine;
import app.lens.Marker25;
import app.lens.NoParamFunction;
import app.lens.RenderTarget;

public final class RenderTargetSupplier extends LambdaBase implements NoParamFunction {
    public final LensEngine lensCore;
    public final RemoteAssetsFunction source;

    public RenderTargetSupplier(RemoteAssetsFunction remoteAssetsFunction, LensEngine lensEngine) {
        super(0);
        this.source = remoteAssetsFunction;
        this.lensCore = lensEngine;
    }

    @Override // app.lens.NoParamFunction
    public Object invoke() {
        RemoteAssetsFunction remoteAssetsFunction = this.source;
        return new RenderTarget(this.lensCore, remoteAssetsFunction.lensSource, NonCryptoUuidSupplier.INSTANCE, (Marker25) remoteAssetsFunction.assets.invoke());
    }
}
