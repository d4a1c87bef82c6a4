/*
 * Zero-argument function that, on each invoke, builds a CameraLensSourceHolder from a freshly
 * built repository and the stored lens source, limited to the COLLECTION content source.
 */
package com.belrorix.camerakit.internal;

import app.lens.CameraControllerBase;
import app.lens.CameraLensSourceHolder;
import app.lens.FrameListener2;
import app.lens.LayoutConfiguration2;
import app.lens.LensSettings;
import app.lens.Marker28;
import app.lens.Observable2;
import app.lens.ResultMapperContract;
import app.lens.SetUtils;
import app.lens.SingleResult;
import app.lens.ValueProvider4;
import app.lens.ZeroArgFunction;

public final class AttachFavoritesProvider extends Lambda2 implements ZeroArgFunction {
    public final ObservableBuilder repository;
    public final ResultMapperContract lensSource;

    /**
     * Only repository and lensSource are stored; every other argument is accepted and then
     * ignored.
     */
    public AttachFavoritesProvider(ObservableBuilder repository, LayoutConfiguration2 layoutConfiguration, CameraControllerBase cameraController, Observable2 lensRepository, Observable2 lensGroupId, Marker28 eventQueue, LensSettings lensSettings, ValueProvider4 cameraKitVersion, FrameListener2 lens, boolean useRemoteLens, boolean useRemoteGroup, SingleResult singleResult, ResultMapperContract lensSource) {
        super(0);
        this.repository = repository;
        this.lensSource = lensSource;
    }

    @Override
    public Object invoke() {
        // repository.build() runs on every invoke, so each call yields a new holder; the last
        // argument is a fixed name string passed to it.
        return new CameraLensSourceHolder(repository.build(), lensSource, SetUtils.singletonSet(ContentSource.COLLECTION), "AttachFavoritesWithLensSourceToCamera");
    }
}
