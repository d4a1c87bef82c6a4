/*
 * On each call, reads the content ratio setting from the storage's configuration, after checking
 * that it is on the main thread.
 */
package com.belrorix.camerakit.internal;

import app.lens.Creator;
import app.lens.LensCache;
import app.lens.Storage;
import app.lens.ThreadChecks;

public final class CameraLensProvider extends Lambda2 implements Creator {

    public final Storage lensCoreProvider;

    public CameraLensProvider(Storage storage) {
        super(0);
        this.lensCoreProvider = storage;
    }

    @Override
    public Object create() {
        // The main-thread check runs before the configuration is touched, so an off-thread call
        // fails before reading.
        ThreadChecks.assertMainThread();
        return this.lensCoreProvider.getConfig().get(LensCache.CONTENT_RATIO_SETTING);
    }
}
