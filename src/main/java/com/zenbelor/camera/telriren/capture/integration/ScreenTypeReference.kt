/*
 * Zero-argument callable bound to a target that returns the screenType of that target, read as a
 * CaptureViewModel.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.telriren.common.telemetry.properties.ScreenType
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ScreenTypeReference(target: Any?) : FunctionReferenceImpl(0, target, CaptureViewModel::class.java, "getScreenType", "getScreenType()Lcom/zenbelor/camera/telriren/common/telemetry/properties/ScreenType;", 0), () -> ScreenType {
    /**
     * screenType is read fresh on every invocation, not cached when the callable is created.
     */
    override fun invoke(): ScreenType = (this.receiver as CaptureViewModel).screenType
}
