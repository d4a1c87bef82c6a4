/*
 * A zero-argument provider that builds a new RemoteAssetPreparer from the stored lens engine and
 * the parent's lensSource each time it is invoked. Nothing is cached, so every call returns a
 * fresh preparer.
 */
package com.belrorix.camerakit.internal;

import app.lens.LensEngine;
import app.lens.ProviderFunction;
import app.lens.RemoteAssetPreparer;

public final class AnalyticsSessionProvider extends Lambda implements ProviderFunction {
    public final RemoteAssetsFunction parentPs;
    public final LensEngine lensCore;

    public AnalyticsSessionProvider(RemoteAssetsFunction parentPs, LensEngine lensCore) {
        super(0);
        this.parentPs = parentPs;
        this.lensCore = lensCore;
    }

    @Override
    public Object invoke() {
        return new RemoteAssetPreparer(this.lensCore, this.parentPs.lensSource, null, 0L, null, 28, null);
    }
}
