/*
 * Describes a sticker section as one of two variants that share the category list, current
 * category, sticker list, and enabled and visible flags.
 */
package com.zenbelor.core.topic

import com.zenbelor.model.Sticker
import com.zenbelor.model.StickerCategory

sealed class StickerSection2(
    val categories: List<StickerCategory>,
    val category: StickerCategory?,
    val stickers: List<Sticker>,
    val enabledFlag: Boolean,
    val visibleFlag: Boolean
) {
    class StickerSectionDefault(
        categories: List<StickerCategory>,
        category: StickerCategory?,
        stickers: List<Sticker>,
        enabledFlag: Boolean,
        visibleFlag: Boolean
    ) :
        StickerSection2(categories, category, stickers, enabledFlag, visibleFlag)

    /**
     * Holds the same shared fields plus a nullable sticker. Because the parent is sealed, an
     * exhaustive when can tell this variant from the default one.
     */
    class StickerSectionSelected(
        categories: List<StickerCategory>,
        category: StickerCategory?,
        stickers: List<Sticker>,
        enabledFlag: Boolean,
        visibleFlag: Boolean,
        val sticker: Sticker?
    ) : StickerSection2(categories, category, stickers, enabledFlag, visibleFlag)
}
