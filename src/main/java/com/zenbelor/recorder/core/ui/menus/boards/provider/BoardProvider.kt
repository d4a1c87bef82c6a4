/*
 * Declares a single source from which the list of board decorations is obtained.
 */
package com.zenbelor.recorder.core.ui.menus.boards.provider

import com.zenbelor.recorder.core.api.model.BoardDecoration
import io.reactivex.x_2

interface BoardProvider {
    fun getBoards(): x_2<List<BoardDecoration>>
}
