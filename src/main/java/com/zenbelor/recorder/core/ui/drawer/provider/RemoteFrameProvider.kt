/*
 * Supplies frame decorations by asking AssetClient for them and passing the response, by way of F
 * with a.c(), to x with FrameListMapper, which sorts the frames by position.
 */
package com.zenbelor.recorder.core.ui.drawer.provider

import com.zenbelor.recorder.core.api.model.FrameDecoration
import com.zenbelor.recorder.core.network.client.AssetClient
import h.a.l0.a
import h.a.y

class RemoteFrameProvider : FrameProvider {

    override fun getFrames(): y<List<FrameDecoration>> = AssetClient
        .getFrames()
        .F(a.c())
        .x(FrameListMapper)
}
