/*
 * Declares one source of frame decorations, returned as a y of a list.
 */
package com.zenbelor.recorder.core.ui.drawer.provider

import com.zenbelor.recorder.core.api.model.FrameDecoration
import h.a.y

interface FrameProvider {

    fun getFrames(): y<List<FrameDecoration>>

}
