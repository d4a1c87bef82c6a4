package com.belrorix.camerakit

/**
 * The default builder action, which leaves the provided builder unchanged.
 */
internal object InvokeAction : (CameraKit.CameraKitBuilder) -> Unit {

    /**
     * The builder is left untouched, so all its defaults stay in effect.
     */
    override fun invoke(builder: CameraKit.CameraKitBuilder) {
        // no-op
    }
}
