/*
 * Two-argument callable bound to a target that forwards a DrawerContent and a Boolean to that
 * target's showDrawer method.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.telriren.common.states.DrawerContent
import kotlin.jvm.internal.AdaptedFunctionReference

internal class ConsentFeatureShowDrawer(target: Any?) : AdaptedFunctionReference(2, target, CaptureViewModel::class.java, "showDrawer", "showDrawer(Lcom/zenbelor/camera/telriren/common/states/DrawerContent;ZLcom/zenbelor/camera/telriren/common/layout/FeatureAttribution;)V", 0), (DrawerContent, Boolean) -> Unit {
    /**
     * The receiver is cast to CaptureViewModel on every call, so a target of another type throws
     * ClassCastException.
     */
    override fun invoke(p1: DrawerContent, p2: Boolean) = (this.receiver as CaptureViewModel).showDrawer(p1, p2)
}
