/*
 * Contract for any source that supplies a list of frame decorations.
 */
package com.zenbelor.recorder.core.ui.menus.frames.provider

import com.zenbelor.recorder.core.api.model.FrameDecoration
import io.reactivex.x_2

interface FrameProvider {
    fun getFrames(): x_2<List<FrameDecoration>>
}
