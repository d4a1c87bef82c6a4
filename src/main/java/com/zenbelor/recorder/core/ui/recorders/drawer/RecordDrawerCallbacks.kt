/*
 * Joins the recorder flows and the board, backdrop, text, filter, frames and stickers menu
 * listeners into one callback contract for the record drawer. On top of those, it adds drawer
 * opening and closing, mic, essentials and notes switches, and back handling, all for a single
 * implementer.
 */
package com.zenbelor.recorder.core.ui.recorders.drawer

import com.zenbelor.recorder.core.ui.RecorderFlows
import com.zenbelor.recorder.core.ui.menus.backdrop.BackdropMenuListener
import com.zenbelor.recorder.core.ui.menus.boards.BoardsMenuListener
import com.zenbelor.recorder.core.ui.menus.filters.FilterMenuListener
import com.zenbelor.recorder.core.ui.menus.frames.FramesMenuListener
import com.zenbelor.recorder.core.ui.menus.stickers.StickersMenuListener
import com.zenbelor.recorder.core.ui.menus.text.TextMenuListener

internal interface RecordDrawerCallbacks : RecorderFlows, BoardsMenuListener, BackdropMenuListener, TextMenuListener, FilterMenuListener, FramesMenuListener,
        StickersMenuListener {
    fun onDrawerClosed()
    fun setDrawerOpen(open: Boolean)

    fun setMicEnabled(enabled: Boolean)
    fun setEssentialsEnabled(enabled: Boolean)
    fun setNotesVisible(visible: Boolean)

    fun onBackPressed()
}
