/*
 * Fetches frame decorations through AssetClient and returns the response's frames ordered by
 * ascending position; sortedBy is stable, so frames with equal positions keep their response
 * order.
 */
package com.zenbelor.recorder.core.ui.menus.frames.provider

import com.zenbelor.recorder.core.api.AssetClient
import com.zenbelor.recorder.core.api.model.FrameDecoration
import io.reactivex.x_2

class RemoteFrameProvider : FrameProvider {

    override fun getFrames(): x_2<List<FrameDecoration>> =
        AssetClient.getFrames()
            .H(kg.a_2.c())
            .y { response -> response.frames.sortedBy(FrameDecoration::position) }
}
