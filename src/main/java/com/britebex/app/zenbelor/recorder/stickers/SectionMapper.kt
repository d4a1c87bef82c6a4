/*
 * Builds the section list from the assets response, ordered by category position.
 */
package com.britebex.app.zenbelor.recorder.stickers

import com.zenbelor.recorder.core.sticker.provider.StickerSection
import com.britebex.app.zenbelor.model.ExternalAssets

import io.reactivex.functions.Function

/**
 * Category to section
 */
internal object SectionMapper : Function<ExternalAssets, List<StickerSection>> {
    override fun apply(body: ExternalAssets): List<StickerSection> {
        // Ids are indices after sorting, so positions 5 and 2 give ids 1 and 0; the stable sort
        // keeps response order on ties.
        return body.categories
            .sortedWith(PositionComparator())
            .mapIndexed { i, category ->
                StickerSection(
                    id = i,
                    name = category.name,
                    imageUrl = category.icons?.png,
                    count = category.initialStickers.size
                )
            }
    }
}
