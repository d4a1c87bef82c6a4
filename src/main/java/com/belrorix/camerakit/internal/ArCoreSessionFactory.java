/*
 * Builds, on each invoke, an ArCoreWrapper for the stored context. The front-camera session
 * feature is requested only when frontCamera is true.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;

import com.looksery.sdk.ArCoreWrapper;

import app.lens.SetUtils;
import lens.WaitingFlag;

public final class ArCoreSessionFactory extends LambdaBase implements WaitingFlag {
    public final Context context;
    public final boolean frontCamera;

    @Override 
    public Object invoke() {
        // The feature set has one element when frontCamera is true and is the shared empty set
        // otherwise, so no features are requested for the rear camera.
        return new ArCoreWrapper(this.context, this.frontCamera ? SetUtils.setOf(ArCoreWrapper.SessionFeature.FRONT_CAMERA) : EmptySetImpl.INSTANCE);
    }

    public ArCoreSessionFactory(final Context context, final boolean frontCamera) {
        // The 0 passed up is the arity of this no-argument lambda.
        super(0);
        this.context = context;
        this.frontCamera = frontCamera;
    }
}
