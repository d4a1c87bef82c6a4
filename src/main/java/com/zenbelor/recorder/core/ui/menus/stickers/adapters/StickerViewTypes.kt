/*
 * Names the row kinds a sticker list can show: stickers, headers, and loading, error and
 * empty-search states.
 */
package com.zenbelor.recorder.core.ui.menus.stickers.adapters

enum class StickerViewTypes {
    STICKER,
    HEADER,
    LOADING,
    ERROR,
    EMPTY_SEARCH
}
