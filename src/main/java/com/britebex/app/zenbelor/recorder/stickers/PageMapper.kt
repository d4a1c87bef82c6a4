/*
 * Converts one category's initial stickers into a single StickerPage.
 */
package com.britebex.app.zenbelor.recorder.stickers

import com.zenbelor.recorder.core.sticker.provider.StickerItem
import com.zenbelor.recorder.core.sticker.provider.StickerPage
import com.britebex.app.zenbelor.model.StickerCategory

import io.reactivex.functions.Function

/**
 * Category to page
 */
internal object PageMapper : Function<StickerCategory, StickerPage> {
    override fun apply(category: StickerCategory): StickerPage {
        return StickerPage(
            category.initialStickers.mapIndexed { i, sticker ->
                StickerItem(
                    id = i,
                    name = sticker.name ?: "",
                    url = sticker.assets?.png ?: "",
                    details = sticker.assets?.svg ?: ""
                )
            },
            1,
            0,
            1,
            true
        )
    }
}
