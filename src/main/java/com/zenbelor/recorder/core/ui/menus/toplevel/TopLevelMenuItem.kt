/*
 * Lists the top-level menu actions; only MIC_MODE, MUTE and PEN are marked as toggles.
 */
package com.zenbelor.recorder.core.ui.menus.toplevel

enum class TopLevelMenuItem(val isToggle: Boolean = false) {
    IMPORT_VIDEO,
    MIC_MODE(true),
    MUTE(true),
    NOTES,
    FILTER,
    TEXT,
    PEN(true),
    BOARD,
    STICKERS,
    PHOTO,
    GIF,
    FRAME,
    BACKDROP,
}
