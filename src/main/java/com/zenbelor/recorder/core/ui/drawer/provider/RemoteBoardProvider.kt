/*
 * Supplies board decorations by asking AssetClient for them and passing the response, by way of F
 * with a.c(), to x with BoardListMapper, which sorts the boards by position.
 */
package com.zenbelor.recorder.core.ui.drawer.provider

import com.zenbelor.recorder.core.api.model.BoardDecoration
import com.zenbelor.recorder.core.network.client.AssetClient
import h.a.l0.a
import h.a.y

class RemoteBoardProvider : BoardProvider {

    override fun getBoards(): y<List<BoardDecoration>> = AssetClient
        .getBoards()
        .F(a.c())
        .x(BoardListMapper)
}
