/*
 * Maps a stored sticker to the model sticker, copying the id, name, icon URL and SVG URL
 * unchanged.
 */
package com.zenbelor.core.repository

import com.zenbelor.model.PersistedSticker
import com.zenbelor.model.Sticker

internal object PersistedStickerToSticker : (PersistedSticker) -> Sticker {

    override fun invoke(persistedSticker: PersistedSticker) =
            Sticker(persistedSticker.id, persistedSticker.name, persistedSticker.iconUrl, persistedSticker.svgUrl)
}
