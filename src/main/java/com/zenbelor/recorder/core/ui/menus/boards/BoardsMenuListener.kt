/*
 * Callback that receives the chosen board decoration, or null.
 */
package com.zenbelor.recorder.core.ui.menus.boards

import com.zenbelor.recorder.core.api.model.BoardDecoration

interface BoardsMenuListener {
    fun onBoardSelected(boardDecoration: BoardDecoration?)
}
