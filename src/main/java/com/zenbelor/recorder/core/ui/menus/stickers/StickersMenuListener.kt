/*
 * Callback told about each sticker the user picks in the menu.
 */
package com.zenbelor.recorder.core.ui.menus.stickers

import com.zenbelor.recorder.core.sticker.provider.StickerItem

interface StickersMenuListener {
    fun onStickerSelected(sticker: StickerItem)
}
