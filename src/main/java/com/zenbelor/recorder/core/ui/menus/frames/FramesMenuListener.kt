/*
 * Callback for frame choices, where null means no frame was picked.
 */
package com.zenbelor.recorder.core.ui.menus.frames

import com.zenbelor.recorder.core.api.model.FrameDecoration

interface FramesMenuListener {
    fun onFrameSelected(frameDecoration: FrameDecoration?)
}
