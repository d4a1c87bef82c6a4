/*
 * Picks the raw category whose name equals the requested section's name.
 */
package com.britebex.app.zenbelor.recorder.stickers

import com.zenbelor.recorder.core.sticker.provider.StickerSection
import com.britebex.app.zenbelor.model.ExternalAssets
import com.britebex.app.zenbelor.model.StickerCategory

import io.reactivex.functions.Function

/**
 * Finds category by name
 */
internal class CategoryFinder(private val section: StickerSection) : Function<ExternalAssets, StickerCategory> {
    override fun apply(response: ExternalAssets): StickerCategory {
        // Matching is by name, not id; duplicate names resolve to the first in response order, and
        // no match throws, failing the Single.
        return response.categories.first { it.name == section.name }
    }
}
