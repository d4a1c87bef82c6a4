/*
 * Turns a FrameResponse into its frames ordered by position, serving as the mapper that
 * RemoteFrameProvider hands to x.
 */
package com.zenbelor.recorder.core.ui.drawer.provider

import com.zenbelor.recorder.core.api.model.FrameDecoration
import com.zenbelor.recorder.core.api.model.FrameResponse
import h.a.g0.n_2

internal object FrameListMapper : n_2<FrameResponse, List<FrameDecoration>> {

    @Throws(Exception::class)
    override fun apply(response: FrameResponse): List<FrameDecoration> = response.frames
        .sortedWith(comparator = FramePositionComparator())

}
