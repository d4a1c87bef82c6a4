/*
 * Declares one source of board decorations, returned as a y of a list.
 */
package com.zenbelor.recorder.core.ui.drawer.provider

import com.zenbelor.recorder.core.api.model.BoardDecoration
import h.a.y

interface BoardProvider {

    fun getBoards(): y<List<BoardDecoration>>

}
