/*
 * Property reference for AddMusicState.visible; get casts the receiver, so any other receiver type
 * throws ClassCastException.
 */
package com.zenbelor.camera.telriren.playback.integration

import fb.AddMusicState
import kotlin.jvm.internal.PropertyReference1Impl

internal object AddMoreButtonVisible : PropertyReference1Impl(
    AddMusicState::class.java, "visible", "getVisible()Z", 0
) {
    override fun get(receiver: Any): Any? = (receiver as AddMusicState).visible
}
