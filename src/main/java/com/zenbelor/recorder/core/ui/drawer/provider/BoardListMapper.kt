/*
 * Turns a BoardResponse into its boards ordered by position, serving as the mapper that
 * RemoteBoardProvider hands to x.
 */
package com.zenbelor.recorder.core.ui.drawer.provider

import com.zenbelor.recorder.core.api.model.BoardDecoration
import com.zenbelor.recorder.core.api.model.BoardResponse
import h.a.g0.n_2

internal object BoardListMapper : n_2<BoardResponse, List<BoardDecoration>> {

    @Throws(Exception::class)
    override fun apply(response: BoardResponse): List<BoardDecoration> = response.boards
        .sortedWith(comparator = BoardPositionComparator())

}
