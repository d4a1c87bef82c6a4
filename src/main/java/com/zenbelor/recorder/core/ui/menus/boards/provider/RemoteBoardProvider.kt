/*
 * Supplies board decorations from AssetClient, passing RxSchedulers.io() to H and using y to turn
 * each response into its boards ordered by position.
 */
package com.zenbelor.recorder.core.ui.menus.boards.provider

import com.zenbelor.recorder.core.api.AssetClient
import com.zenbelor.recorder.core.api.model.BoardDecoration
import io.reactivex.x_2
import rx.RxSchedulers

class RemoteBoardProvider : BoardProvider {

    /**
     * sortedBy is stable, so boards that share a position keep the order AssetClient returned them
     * in.
     */
    override fun getBoards(): x_2<List<BoardDecoration>> =
        AssetClient.getBoards()
            .H(RxSchedulers.io())
            .y { it.boards.sortedBy { decoration -> decoration.position } }
}
