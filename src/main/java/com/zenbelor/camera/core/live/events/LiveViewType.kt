package com.zenbelor.camera.core.live.events

/**
 * Kinds of live overlay view, with UNKNOWN as a catch-all entry.
 */
enum class LiveViewType {
    STICKER, PHOTO, GIF, TEXT, DRAWING, CONTENT_CARD, UNKNOWN
}
