/*
 * Lists the edit actions a live overlay sticker can report, with the trailing TEXT_ group covering
 * changes to text styling and content.
 */
package com.zenbelor.camera.core.live.events

/** Supported actions of Live Overlay Stickers. **/
enum class EventAction {
    ROTATED,
    TRANSLATED,
    SCALED,
    DUPLICATE,
    MIRROR,
    BRING_TO_FRONT,
    SEND_TO_BACK,
    DELETED,

    // Text
    TEXT_FONT_CHANGED,
    TEXT_ALIGNMENT_CHANGED,
    TEXT_COLOR_CHANGED,
    TEXT_STROKE_COLOR_CHANGED,
    TEXT_BACKGROUND_COLOR_CHANGED,
    TEXT_UPDATED
}
