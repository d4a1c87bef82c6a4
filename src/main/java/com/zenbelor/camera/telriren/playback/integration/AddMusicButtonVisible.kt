/*
 * Property reference reading VideoEditingState.visible; the descriptor getVisible()Z declares a
 * primitive boolean getter, which get returns boxed.
 */
package com.zenbelor.camera.telriren.playback.integration

import fb.VideoEditingState
import kotlin.jvm.internal.PropertyReference1Impl

internal object AddMusicButtonVisible : PropertyReference1Impl(
    VideoEditingState::class.java, "visible", "getVisible()Z", 0
) {
    override fun get(receiver: Any): Any? = (receiver as VideoEditingState).visible
}
