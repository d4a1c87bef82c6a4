/*
 * Property reference for ControlsVisibilityState.visible; get accepts only that state type and
 * returns its boolean, boxed, through the getVisible getter.
 */
package com.zenbelor.camera.telriren.playback.integration

import fb.ControlsVisibilityState
import kotlin.jvm.internal.PropertyReference1Impl

internal object DownloadButtonVisible : PropertyReference1Impl(
    ControlsVisibilityState::class.java, "visible", "getVisible()Z", 0
) {
    override fun get(receiver: Any): Any? = (receiver as ControlsVisibilityState).visible
}
